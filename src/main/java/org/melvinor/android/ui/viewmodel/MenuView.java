/*
 * Callback that receives a single menu entry looked up by id, plus IView's error callbacks.
 */
package org.melvinor.android.ui.viewmodel;

import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.product.CreateDataResult;

public interface MenuView extends IView {
    void processSingleMenu(CreateDataResult<Menu> singleMenu);
}
