/*
 * Error callbacks that every view interface here inherits: one receives the failure, the other
 * takes no cause.
 */
package org.melvinor.android.ui.viewmodel;

public interface IView {

    void error(Throwable error);

    void error();
}
