/*
 * Serves app data by combining a local store and a remote store, both supplied through the
 * constructor and kept for the object's life. The latest audio and video lists are read from the
 * local store first and then from the remote one, dropping results whose inner list is empty. The
 * other interface methods pass their arguments straight to the remote store and return its
 * Observable unchanged. Cart, slider and menu helpers outside the interface reach only the local
 * store, and nothing here writes remote results into the local store.
 */
package org.melvinor.android.data;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.melvinor.android.data.local.AppLocalDataStore;
import org.melvinor.android.data.remote.AppRemoteDataStore;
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
import org.melvinor.android.model.product.OrderItem;
import org.melvinor.android.model.product.Product;

public class AppRepository implements AppDataStore {

    /**
     * Backs the cached audio and video lists and the cart, slider and menu helpers.
     */
    private AppLocalDataStore mAppLocalDataStore;
    /**
     * Backs every interface call; for the audio and video lists it is used only after the local
     * store completes.
     */
    private AppRemoteDataStore mAppRemoteDataStore;

    @Inject
    public AppRepository(AppLocalDataStore appLocalDataStore, AppRemoteDataStore appRemoteDataStore) {
        this.mAppLocalDataStore = appLocalDataStore;
        this.mAppRemoteDataStore = appRemoteDataStore;
    }


    // Cached rows first, then the network; empty results are skipped.
    @Override
    public Observable<DataResult<Message>> getLatestAudio(int limit, int page) {
        // concat subscribes to the remote Observable only after the local one completes, so a
        // subscriber can receive up to two results. For example, a cache holding 3 audio rows and
        // a server page of 10 yields both results, while an empty cache yields only the server
        // page. The local store ignores limit and page, so the cached result is never paged.
        return Observable.concat(
                mAppLocalDataStore.getLatestAudio(limit, page),
                mAppRemoteDataStore.getLatestAudio(limit, page)
        ).filter(modelDataResult -> !modelDataResult.getData().getData().isEmpty());
    }

    @Override
    public Observable<DataResult<Message>> getLatestVideo(int limit, int page) {
        // Same cache-then-network order and empty-result filter as getLatestAudio, using the video
        // rows.
        return Observable.concat(
                mAppLocalDataStore.getLatestVideo(limit, page),
                mAppRemoteDataStore.getLatestVideo(limit, page)
        ).filter(modelDataResult -> !modelDataResult.getData().getData().isEmpty());
    }

    @Override
    public Observable<DataResult<Category>> getCategoryVideos(int limit, int page) {
        // From here to getSliders, each interface call goes to the remote store alone, with no
        // cache lookup and no empty-result filter.
        return mAppRemoteDataStore.getCategoryVideos(limit, page);
    }

    @Override
    public Observable<DataResult<Category>> getCategoryAudios(int limit, int page) {
        return mAppRemoteDataStore.getCategoryAudios(limit, page);
    }

    @Override
    public Observable<DataResult<Product>> getProducts(int limit, int page) {
        return mAppRemoteDataStore.getProducts(limit, page);
    }

    @Override
    public Observable<DataResult<Product>> getRelatedProducts(String productId, int limit, int page) {
        return mAppRemoteDataStore.getRelatedProducts(productId, limit, page);
    }

    @Override
    public Observable<CreateDataResult<AllMessageData>> getAllMessagesInCategory(String id, int limit, int page, String contentType) {
        return mAppRemoteDataStore.getAllMessagesInCategory(id, limit, page, contentType);
    }

    @Override
    public Observable<DataResult<Event>> getEvents(int limit, int page) {
        return mAppRemoteDataStore.getEvents(limit, page);
    }

    @Override
    public Observable<DataResult<Order>> getOrder(int limit, int page) {
        return mAppRemoteDataStore.getOrder(limit, page);
    }

    @Override
    public Observable<CreateDataResult<Order>> createOrder(JSONArray items, String userInfo, String orderId) {
        return mAppRemoteDataStore.createOrder(items, userInfo, orderId);
    }

    @Override
    public Observable<DataResult<Order>> deleteOrder(String orderId) {
        return mAppRemoteDataStore.deleteOrder(orderId);
    }

    @Override
    public Observable<CreateDataResult<Me>> getProfile() {
        return mAppRemoteDataStore.getProfile();
    }

    @Override
    public Observable<CreateDataResult<List<Menu>>> getMenu() {
        return mAppRemoteDataStore.getMenu();
    }


    @Override
    public Observable<CreateDataResult<Menu>> getSingleMenu(String menuId) {
        return mAppRemoteDataStore.getSingleMenu(menuId);
    }

    @Override
    public Observable<CreateDataResult<Me>> updateAccount(RequestBody avatar, RequestBody name, RequestBody phone, RequestBody about) {
        return mAppRemoteDataStore.updateAccount(avatar, name, phone, about);
    }

    @Override
    public Observable<CreateDataResult<String>> addDeviceId(String token) {
        return mAppRemoteDataStore.addDeviceId(token);
    }

    @Override
    public Observable<AuthResult> initializePayment(String transactionType, double amount) {
        return mAppRemoteDataStore.initializePayment(transactionType, amount);
    }

    @Override
    public Observable<CreateDataResult<Payment>> verifyPayment(String reference) {
        return mAppRemoteDataStore.verifyPayment(reference);
    }

    @Override
    public Observable<DataResult<Slider>> getSliders() {
        return mAppRemoteDataStore.getSliders();
    }

    /**
     * Writes the cart item to the local database straight away, on the caller's thread, instead of
     * returning an Observable.
     */
    public void saveCartItem(OrderItem orderItem){
        mAppLocalDataStore.saveCartItem(orderItem);
    }
    /**
     * Returns sliders already stored locally, read synchronously; getSliders asks the remote store
     * instead.
     */
    public List<Slider> getLocalSliders(){
        return mAppLocalDataStore.getLocalSlider();
    }

    public List<Menu> getLocalMenu(){
        return mAppLocalDataStore.getLocalMenu();
    }

    /**
     * The returned Observable queries the cart only when subscribed, emits the whole list once and
     * then completes.
     */
    public Observable<List<OrderItem>> getLocalCart() {
        return mAppLocalDataStore.getLocalCart();
    }
}
