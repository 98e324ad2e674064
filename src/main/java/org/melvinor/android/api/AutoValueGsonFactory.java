package org.melvinor.android.api;

import com.google.gson.TypeAdapterFactory;

/**
 * Base for the Gson type adapter factory
 */
public abstract class AutoValueGsonFactory implements TypeAdapterFactory {
}
