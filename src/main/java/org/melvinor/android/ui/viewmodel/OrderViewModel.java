/*
 * Runs three repository requests for the order screens. Each is subscribed on the computation
 * scheduler, observed on the main thread and added to the shared CompositeDisposable. Its result
 * or error then goes to the attached OrderView.
 */
package org.melvinor.android.ui.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.melvinor.android.data.AppRepository;

/**
 * Reads the cart, places orders and loads the user's orders; results reach view on the main
 * thread.
 */
public class OrderViewModel extends BaseViewModel<OrderView> {

    private AppRepository mAppRepository;

    public OrderViewModel(AppRepository appRepository) {
        this.mAppRepository = appRepository;
    }

    public void getOrderItems() {
        compositeDisposable.add(mAppRepository.getLocalCart()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((items) -> {
                    // view is read only when the result arrives, so the OrderView must still be
                    // attached then. Calling clearSubscriptions before detach stops callbacks that
                    // are still pending.
                    view.showOrderItems(items);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    /**
     * Sends the cart lines; info and orderId are left out of the request.
     */
    public void createOrder(JSONArray items) {
        // The two nulls are the info and orderId arguments.
        compositeDisposable.add(mAppRepository.createOrder(items, null, null)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((order) -> {
                    view.showOrder(order);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }

    public void getOrders(int limit, int page) {
        // limit and page go to the repository unchanged. The requested page arrives whole in
        // showOrders, and errors go to view.error like the other calls.
        compositeDisposable.add(mAppRepository.getOrder(limit, page)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((orders) -> {
                    view.showOrders(orders);
                }, (throwable) -> {
                    view.error(throwable);
                }));
    }
}
