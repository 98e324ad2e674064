/*
 * Callback that receives all messages of one category as a single result, plus IView's error
 * callbacks.
 */
package org.melvinor.android.ui.viewmodel;

import org.melvinor.android.model.content.AllMessageData;
import org.melvinor.android.model.product.CreateDataResult;

public interface AllMessageView extends IView {

    void showAll(CreateDataResult<AllMessageData> data);
}
