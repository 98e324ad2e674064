/*
 * Callback that receives one page of events as a DataResult, plus IView's error callbacks.
 */
package org.melvinor.android.ui.viewmodel;

import org.melvinor.android.model.Event;
import org.melvinor.android.model.product.DataResult;

public interface EventsView extends IView {

    void showEvents(DataResult<Event> mEvents);

}
