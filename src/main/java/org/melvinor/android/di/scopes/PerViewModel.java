/*
 * Scope marker: tagged bindings reuse one instance inside the component carrying it.
 */
package org.melvinor.android.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerViewModel {
}
