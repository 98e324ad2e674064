/*
 * Single callback that receives the AuthResult that AuthViewModel produces for login, registration
 * and password reset.
 */
package org.melvinor.android.ui.viewmodel;

import org.melvinor.android.model.auth.AuthResult;

public interface AuthView extends IView {

    void process(AuthResult response);
}
