/*
 * Declares the app's data operations as raw, untyped Observables, so callers must cast what they
 * receive. Paged calls take perPage before page.
 */
package org.melvinor.android.data;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.json.JSONArray;

public interface AppDataStore {

    /**
     * Slider
     * Product
     * Order
     * Event
     *
     */

    Observable getSliders();
    /**
     * The video and audio variants take no content type, so the method chosen selects it.
     */
    Observable getLatestVideo(int perPage, int page);
    Observable getLatestAudio(int perPage, int page);
    Observable getCategoryVideos(int perPage, int page);
    Observable getCategoryAudios(int perPage, int page);
    Observable getMenu();
    Observable getSingleMenu(String menuId);
    Observable getEvents(int perPage, int page);
    Observable getProducts(int perPage, int page);
    Observable updateAccount(RequestBody avatar, RequestBody name, RequestBody phone, RequestBody about);
    /**
     * contentType comes last here but second in ChurchAPIService.getMessagesInCategory; keep that
     * in mind when mapping arguments.
     */
    Observable getAllMessagesInCategory(String id, int perPage, int page, String contentType);
    Observable getOrder(int perPage, int page);
    Observable initializePayment(String transactionType, double totalPrice);
    Observable verifyPayment(String reference);
    Observable deleteOrder(String orderId);
    Observable createOrder(JSONArray items, String userInfo, String orderId);
    Observable getRelatedProducts(String productId, int perPage, int page);
    Observable getProfile();
    Observable addDeviceId(String token);
}
