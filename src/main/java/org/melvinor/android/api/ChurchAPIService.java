/*
 * Declares the server's REST endpoints for Retrofit, which turns each method into an HTTP call
 * relative to the client's base URL and emits the parsed body through an RxJava Observable.
 * Results come wrapped in AuthResult, DataResult or CreateDataResult. Listing calls page with
 * per_page and page query parameters. Non-string form values are sent as their toString text, so
 * the JSONArray items in createOrder go as JSON text and an amount of 1500 in initializePayment
 * goes as "1500.0".
 */
package org.melvinor.android.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.melvinor.android.model.Event;
import org.melvinor.android.model.Payment;
import org.melvinor.android.model.Slider;
import org.melvinor.android.model.auth.AuthResult;
import org.melvinor.android.model.auth.Me;
import org.melvinor.android.model.category.Category;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.content.AllMessageData;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.model.product.Order;
import org.melvinor.android.model.product.Product;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChurchAPIService {

    /**
     * Auth (Sign up, login, log out, ....)
     **/

    @FormUrlEncoded
    @POST("auth/login")
    Observable<AuthResult> login(@Field("identity") String identity, @Field("password") String pass);

    /**
     * Registration posts all five values as url-encoded form fields, and user_type is passed
     * through as given.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Observable<AuthResult> register(@Field("email") String email,
                                    @Field("name") String name,
                                    @Field("password") String pass,
                                    @Field("phone") String phone,
                                    @Field("user_type") String user_type
    );

    /**
     * Carries no user id, so the caller is identified only by headers the client adds, such as the
     * Bearer token that RetrofitInterceptor attaches for a logged-in user.
     */
    @GET("auth/me")
    Observable<CreateDataResult<Me>> getProfile();

    /**
     * Both values go as form fields, and the reply wraps a plain String rather than a model
     * object.
     */
    @FormUrlEncoded
    @POST("auth/me/devices")
    Observable<CreateDataResult<String>> addDeviceId(@Field("device_id") String deviceId,
                                                     @Field("platform") String platform);


    /**
     * The avatar part name closes the quoted name early and appends a filename, so the
     * Content-Disposition header reads name="avatar"; filename="pp.png" and the server sees a file
     * upload; each part's RequestBody sets its own media type.
     */
    @Multipart
    @POST("auth/me")
    Observable<CreateDataResult<Me>> updateUser(
            @Part("avatar\"; filename=\"pp.png\" ") RequestBody avatar,
            @Part("name") RequestBody name,
            @Part("phone") RequestBody phone,
            @Part("about") RequestBody about);

    /**
     * Lives outside the auth/ prefix, unlike the other account calls, yet replies with the same
     * AuthResult.
     */
    @FormUrlEncoded
    @POST("forgot-password")
    Observable<AuthResult> forgotPassword(@Field("email") String email);


    /**
     * slider..
     **/
    @GET("sliders")
    Observable<DataResult<Slider>> getSliders();


    /** Orders..
     * <p>
     * To create order
     **/
    @FormUrlEncoded
    @POST("products/orders")
    Observable<CreateDataResult<Order>> createOrder(@Field("items") JSONArray items,
                                                    @Field("info") String info,
                                                    @Field("orderId") String orderId);

    /**
     * @param page : the page number
     */
    @GET("products/orders")
    Observable<DataResult<Order>> getOrders(@Query("per_page") int perPage,
                                            @Query("page") int page);

    /**
     * Remove Order From the Database
     */
    @DELETE("products/orders/{orderId}")
    Observable<DataResult<Order>> deleteOrder(@Path("orderId") String orderId);

    /**
     * for the the payment
     */

    @FormUrlEncoded
    @POST("finance/init")
    Observable<AuthResult> initializePayment(@Field("payingFor") String payingFor, @Field("amount") double price);


    /**
     * Posts only the reference string, and the reply wraps a Payment.
     */
    @FormUrlEncoded
    @POST("finance/verify")
    Observable<CreateDataResult<Payment>> verifyPayment(@Field("reference") String reference);


    /** Menu.. **/
    @GET("menu")
    Observable<CreateDataResult<List<Menu>>> getMenu();

    /**
     * Retrofit URL-encodes menuId into the path, so an id of "a b" requests menu/a%20b.
     */
    @GET("menu/{menuId}")
    Observable<CreateDataResult<Menu>> getSingleMenu(@Path("menuId") String menuId);


    /**
     * Category
     */

    @GET("contents/fetch/latest")
    Observable<DataResult<Message>> getLatestMessages(@Query("contentType") String contentType,
                                                      @Query("per_page") int perPage,
                                                      @Query("page") int page);

    //like Holiness Series, Sunday Series etc
    @GET("contents/fetch/ByCategories")
    Observable<DataResult<Category>> getMessagesByCategory(@Query("contentType") String contentType,
                                                           @Query("per_page") int perPage,
                                                           @Query("page") int page);

    // To get messages in a particular series
    @GET("contents/fetch/ByCategories/{id}/")
    Observable<CreateDataResult<AllMessageData>> getMessagesInCategory(@Path("id") String id,
                                                                       @Query("contentType") String contentType,
                                                                       @Query("per_page") int perPage,
                                                                       @Query("page") int page);

    /**
     * event..
     *
     */
    @GET("events")
    Observable<DataResult<Event>> getEvents(@Query("per_page") int perPage,
                                            @Query("page") int page);


    /**
     * For example, getProducts(20, 2) requests products?per_page=20&page=2.
     */
    @GET("products")
    Observable<DataResult<Product>> getProducts(@Query("per_page") int perPage,
                                                @Query("page") int page);

    /**
     * Hits the same products endpoint as getProducts plus an id query. Retrofit omits a null query
     * value, so a null productId turns this into the plain product listing.
     */
    @GET("products")
    Observable<DataResult<Product>> getRelatedProducts(@Query("id") String productId,
                                                       @Query("per_page") int perPage,
                                                       @Query("page") int page);

    /**
     * Likes the message with the given id
     */
    @GET("contents/{id}/like")
    Observable<AuthResult> likeMessage(@Path("id") String messageId);
}
