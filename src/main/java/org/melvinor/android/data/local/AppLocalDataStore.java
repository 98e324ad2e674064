/*
 * Reads and writes app data in a local database handed in through the constructor. Reads are
 * wrapped in Observables built with Observable.create, so each DAO query runs only when
 * subscribed, on the subscribing thread, and emits one result before completing. Save methods
 * write straight through the DAOs, and most of them clear the table before inserting the new rows.
 * Static helpers for the cart and for full clearing fetch the database through
 * AppDatabase.getAppDatabase(App.appInstance()) instead of the injected field, so they can be
 * called without an instance.
 */
package org.melvinor.android.data.local;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.melvinor.android.App;
import org.melvinor.android.data.AppDataStore;
import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.model.Slider;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.product.CreateDataResult;
import org.melvinor.android.model.product.Data;
import org.melvinor.android.model.product.DataResult;
import org.melvinor.android.model.product.OrderItem;

public class AppLocalDataStore implements AppDataStore {

    /**
     * Injected database used by all instance methods; the static helpers below do not touch it.
     */
    private AppDatabase db;

    @Inject
    public AppLocalDataStore(AppDatabase appDatabase) {
        this.db = appDatabase;
    }

    @Override
    public Observable<DataResult<Message>> getLatestAudio(int limit, int page) {
        return Observable.create(e -> {
            // Skips the query if the subscriber has already disposed. limit and page are never
            // used, so every row getAll returns for "audio" is emitted at once.
            if (!e.isDisposed()) {
                List<Message> messages = db.messageDao().getAll("audio");
                // Wraps the list in Data and then in DataResult, giving it the shape the
                // repository filters on through getData().getData().
                DataResult<Message> result = new DataResult<>();

                Data<Message> data = new Data<>();
                data.setData(messages);

                result.setData(data);
                e.onNext(result);
                e.onComplete();
            }
        });

    }

    @Override
    public Observable<DataResult<Message>> getLatestVideo(int limit, int page) {
        return Observable.create(e -> {
            if (!e.isDisposed()) {
                List<Message> messages = db.messageDao().getAll("video");
                DataResult<Message> result = new DataResult<>();

                Data<Message> data = new Data<>();
                data.setData(messages);

                result.setData(data);
                e.onNext(result);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<CreateDataResult<List<Menu>>> getMenu() {
        return Observable.create(e -> {
            if (!e.isDisposed()) {
                List<Menu> menus = db.menuDao().getAll();
                // Menus go into CreateDataResult directly, with no Data layer, to match the
                // getMenu return type.
                CreateDataResult<List<Menu>> result = new CreateDataResult<>();
                result.setData(menus);

                e.onNext(result);
                e.onComplete();
            }
        });
    }

    public void saveLatestAudioToDatabase(List<Message> messages) {
        // deleteAll clears the message table before the inserts, so the table ends up holding just
        // the given list; an empty list leaves it empty.
        db.messageDao().deleteAll();
        for (Message messageData : messages) {
            db.messageDao().insert(messageData);
        }
    }

    public void saveMenuDatabase(List<Menu> menus) {
        db.menuDao().deleteAll();
        for (Menu menu : menus) {
            db.menuDao().insert(menu);
        }
    }

    public void saveSliderDatabase(List<Slider> sliders) {
        db.sliderDao().deleteAll();
        for (Slider slider : sliders) {
            db.sliderDao().insert(slider);
        }
    }

    public void saveLatestVideoToDatabase(List<Message> messages) {
        // No deleteAll runs first here, unlike the audio save, so these rows are added to whatever
        // the message table already holds.
        for (Message messageData : messages) {
            db.messageDao().insert(messageData);
        }
    }


    @Override
    public Observable getSingleMenu(String menuId) {
        return null;
    }

    @Override
    public Observable getSliders() {
        return null;
    }

    @Override
    public Observable getCategoryVideos(int limit, int page) {
        return null;
    }

    @Override
    public Observable getCategoryAudios(int limit, int page) {
        return null;
    }

    @Override
    public Observable getProducts(int limit, int page) {
        return null;
    }

    @Override
    public Observable getRelatedProducts(String productId, int limit, int page) {
        return null;
    }

    @Override
    public Observable getAllMessagesInCategory(String id, int limit, int page, String contentType) {
        return null;
    }

    @Override
    public Observable getEvents(int limit, int page) {
        return null;
    }

    @Override
    public Observable getOrder(int limit, int page) {
        return null;
    }

    @Override
    public Observable createOrder(JSONArray items, String userInfo, String orderId) {
        return null;
    }

    @Override
    public Observable deleteOrder(String orderId) {
        return null;
    }

    @Override
    public Observable getProfile() {
        return null;
    }

    @Override
    public Observable updateAccount(RequestBody avatar, RequestBody name, RequestBody phone, RequestBody about) {
        return null;
    }

    @Override
    public Observable addDeviceId(String token) {
        return null;
    }

    @Override
    public Observable initializePayment(String transactionType, double amount) {
        return null;
    }

    @Override
    public Observable verifyPayment(String reference) {
        return null;
    }

    /**
     * insertAll receives the single item, and the write runs synchronously on the caller's thread.
     */
    public void saveCartItem(OrderItem orderItem) {
        db.orderItemDao().insertAll(orderItem);
    }

    /**
     * Removes the cart rows through a database obtained from the app instance, not through the
     * injected field.
     */
    public static void emptyCart(){
        AppDatabase appDatabase = AppDatabase.getAppDatabase(App.appInstance());
        appDatabase.orderItemDao().deleteAll();
    }

    public static long countCart(){
        AppDatabase appDatabase = AppDatabase.getAppDatabase(App.appInstance());
        return appDatabase.orderItemDao().countItems();
    }

    /**
     * The cart query runs at subscription time, not when this method is called.
     */
    public Observable<List<OrderItem>> getLocalCart() {
        return Observable.create(e -> {
            if (!e.isDisposed()) {
                e.onNext(db.orderItemDao().getAll());
                e.onComplete();
            }
        });
    }

    /**
     * A synchronous read, unlike the Observable-based getters, so it blocks the calling thread for
     * the duration of the query.
     */
    public List<Slider> getLocalSlider() {
        return db.sliderDao().getAll();
    }

    public List<Menu> getLocalMenu() {
        return db.menuDao().getAll();
    }

    public static void clearDatabase(){
        // Cart rows and then message rows are deleted first, and destroyInstance is called last,
        // so both deletes finish on the instance before it is destroyed.
        emptyCart();
        AppDatabase appDatabase = AppDatabase.getAppDatabase(App.appInstance());
        appDatabase.messageDao().deleteAll();
        AppDatabase.destroyInstance();
    }
}
