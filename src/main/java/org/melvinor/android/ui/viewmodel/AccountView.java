/*
 * Callbacks that receive a loaded user and a loaded menu list, plus IView's error callbacks.
 */
package org.melvinor.android.ui.viewmodel;

import java.util.List;

import org.melvinor.android.model.auth.Me;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.product.CreateDataResult;

public interface AccountView extends IView {
    void updateUser(CreateDataResult<Me> data);
    void processMenu(CreateDataResult<List<Menu>> response);
}
