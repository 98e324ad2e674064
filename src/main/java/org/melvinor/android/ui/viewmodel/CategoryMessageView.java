/*
 * Callbacks with separate entry points for audio and video category pages, plus IView's error
 * callbacks.
 */
package org.melvinor.android.ui.viewmodel;

import java.util.List;

import org.melvinor.android.model.category.Category;
import org.melvinor.android.model.product.DataResult;

public interface CategoryMessageView extends IView {

    void showAudioCategory(DataResult<Category> mCategories);

    void showVideoCategory(DataResult<Category> mCategories);
}
