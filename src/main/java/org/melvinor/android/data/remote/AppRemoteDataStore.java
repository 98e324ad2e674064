/*
 * Fetches the app's data from the REST service and saves some results to the local store as a side
 * effect before passing them on. Each method returns the service's Observable, sometimes with a
 * doOnNext step added. Saves happen only inside doOnNext, so they run only when a subscriber
 * actually receives a response. Latest audio and video (pages below 10), sliders and menu are
 * saved locally; every other result passes straight through. Both dependencies come from members
 * injection in the constructor, so any method can be called once construction is done.
 */
package org.melvinor.android.data.remote;

import android.util.Log;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.melvinor.android.App;
import org.melvinor.android.api.ChurchAPIService;
import org.melvinor.android.data.AppDataStore;
import org.melvinor.android.data.local.AppLocalDataStore;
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

/**
 * Implements the shared data store interface against the network; its two fields are set by
 * members injection, not by constructor arguments.
 */
public class AppRemoteDataStore implements AppDataStore {

    /**
     * REST service that every method below forwards to; it is set while the constructor runs.
     */
    @Inject
    ChurchAPIService churchAPIService;

    /**
     * Local database store, written to only by the audio, video, slider and menu methods.
     */
    @Inject
    AppLocalDataStore appLocalDataStore;

    /**
     * Asks the App's component to set both fields, so that component must already exist when this
     * store is created; until this call returns, both fields are null.
     */
    public AppRemoteDataStore() {
        App.getComponent().inject(this);
    }

    @Override
    public Observable<DataResult<Message>> getLatestAudio(int perPage, int page) {
        // The log runs when the method is called, not when a response arrives, so it fires even if
        // nothing ever subscribes.
        Log.d("REMOTE", "Loaded from remote");
        // Only calls with page below 10 write to the local audio table; any other page passes the
        // response straight on. A save that throws inside doOnNext reaches the subscriber as
        // onError instead of the data.
        return churchAPIService.getLatestMessages("audio", perPage, page)
                .doOnNext(data -> {
                    if (page < 10) {
                        // Only the innermost list of the paged result reaches the local store.
                        appLocalDataStore.saveLatestAudioToDatabase(data.getData().getData());
                    }
                });
    }

    @Override
    public Observable<DataResult<Message>> getLatestVideo(int perPage, int page) {
        // Same endpoint as getLatestAudio, for the video content type; the page-below-10 rule
        // writes the video rows.
        return churchAPIService.getLatestMessages("video", perPage, page)
                .doOnNext(data -> {
                    if (page < 10) {
                        appLocalDataStore.saveLatestVideoToDatabase(data.getData().getData());
                    }
                });
    }

    @Override
    public Observable<DataResult<Category>> getCategoryVideos(int perPage, int page) {
        // The video and audio category methods differ only in the content type, and neither
        // result is cached locally.
        return this.churchAPIService.getMessagesByCategory("video", perPage, page);
    }

    @Override
    public Observable<DataResult<Category>> getCategoryAudios(int perPage, int page) {
        return this.churchAPIService.getMessagesByCategory("audio", perPage, page);
    }

    @Override
    public Observable<DataResult<Product>> getProducts(int perPage, int page) {
        // Products, orders and events go straight through with no local copy.
        return this.churchAPIService.getProducts(perPage, page);
    }

    @Override
    public Observable<DataResult<Product>> getRelatedProducts(String id, int perPage, int page) {
        return this.churchAPIService.getRelatedProducts(id, perPage, page)
                .doOnNext(data -> {
                });
    }

    @Override
    public Observable<CreateDataResult<AllMessageData>> getAllMessagesInCategory(String id, int perPage, int page, String type) {
        return this.churchAPIService.getMessagesInCategory(id, type, perPage, page)
                .doOnNext(data -> {
                });
    }

    @Override
    public Observable<DataResult<Order>> getOrder(int perPage, int page) {
        return this.churchAPIService.getOrders(perPage, page);
    }

    @Override
    public Observable<DataResult<Event>> getEvents(int perPage, int page) {
        return this.churchAPIService.getEvents(perPage, page);
    }

    @Override
    public Observable<DataResult<Slider>> getSliders() {
        return this.churchAPIService.getSliders()
                .doOnNext(response -> {
                    // Every slider response is saved, with no page limit as in the audio and video
                    // methods.
                    appLocalDataStore.saveSliderDatabase(response.getData().getData());
                });
    }

    @Override
    public Observable<CreateDataResult<Order>> createOrder(JSONArray items, String userInfo, String orderId) {
        return this.churchAPIService.createOrder(items, userInfo, orderId)
                .doOnNext(response -> {
                });
    }

    @Override
    public Observable<DataResult<Order>> deleteOrder(String orderId) {
        return this.churchAPIService.deleteOrder(orderId)
                .doOnNext(response -> {
                });
    }

    @Override
    public Observable<CreateDataResult<Me>> getProfile() {
        return this.churchAPIService.getProfile()
                .doOnNext(response -> {
                });
    }

    @Override
    public Observable<CreateDataResult<List<Menu>>> getMenu() {
        // Here the saved menu list is the response's data itself, with no inner page layer, and it
        // is saved on each emission before the subscriber sees it.
        return this.churchAPIService.getMenu()
                .doOnNext(response -> appLocalDataStore.saveMenuDatabase(response.getData()));
    }

    @Override
    public Observable<CreateDataResult<Menu>> getSingleMenu(String id) {
        return this.churchAPIService.getSingleMenu(id);
    }

    @Override
    public Observable<CreateDataResult<Me>> updateAccount(RequestBody avatar, RequestBody name, RequestBody phone, RequestBody about) {
        return this.churchAPIService.updateUser(avatar, name, phone, about);
    }

    @Override
    public Observable<CreateDataResult<String>> addDeviceId(String token) {
        // The second argument is a fixed platform value sent with every token.
        return this.churchAPIService.addDeviceId(token, "android")
                .doOnNext(response -> {
                });
    }

    @Override
    public Observable<AuthResult> initializePayment(String transactionType, double amount) {
        return this.churchAPIService.initializePayment(transactionType, amount)
                .doOnNext(response -> {
                });
    }

    @Override
    public Observable<CreateDataResult<Payment>> verifyPayment(String reference) {
        return this.churchAPIService.verifyPayment(reference)
                .doOnNext(response -> {
                });
    }

}
