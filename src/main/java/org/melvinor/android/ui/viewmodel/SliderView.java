package org.melvinor.android.ui.viewmodel;

import org.melvinor.android.model.Slider;
import org.melvinor.android.model.product.DataResult;

/**
 * Receives the sliders from the server.
 */
public interface SliderView extends IView {

    /**
     * Called on the main thread by SliderViewModel.getSliders.
     */
    void processSlider(DataResult<Slider> sliders);
}
