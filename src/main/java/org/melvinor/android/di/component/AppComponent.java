/*
 * Declares the dependency graph built from three modules and lists every type that can have its
 * fields filled from it. Each inject method takes an object created elsewhere (an activity, a
 * fragment, a WebView or the remote data store) and sets its @Inject fields; it returns nothing
 * and creates nothing. The @Singleton scope ties singleton-bound values to one component instance,
 * so two built components hold separate copies. DaggerAppComponent is the generated implementation
 * of these methods.
 */
package org.melvinor.android.di.component;

import android.webkit.WebView;

import dagger.Component;

import javax.inject.Singleton;

import org.melvinor.android.data.remote.AppRemoteDataStore;
import org.melvinor.android.di.module.AppModule;
import org.melvinor.android.di.module.ChurchModule;
import org.melvinor.android.di.module.NetworkModule;
import org.melvinor.android.ui.AccountActivity;
import org.melvinor.android.ui.AllLatestActivity;
import org.melvinor.android.ui.AllVideoActivity;
import org.melvinor.android.ui.CartsActivity;
import org.melvinor.android.ui.EventsActivity;
import org.melvinor.android.ui.ForgotPasswordActivity;
import org.melvinor.android.ui.LoginActivity;
import org.melvinor.android.ui.MainActivity;
import org.melvinor.android.ui.OrderActivity;
import org.melvinor.android.ui.PayCardActivity;
import org.melvinor.android.ui.ProductActivity;
import org.melvinor.android.ui.ProductsActivity;
import org.melvinor.android.ui.RegisterActivity;
import org.melvinor.android.ui.SettingsActivity;
import org.melvinor.android.ui.SingleMenuActivity;
import org.melvinor.android.ui.fragment.AudioFragment;
import org.melvinor.android.ui.fragment.AudiosFragment;
import org.melvinor.android.ui.fragment.HeaderCarouselFragment;
import org.melvinor.android.ui.fragment.HomeFragment;
import org.melvinor.android.ui.fragment.MoreMessageFragment;
import org.melvinor.android.ui.fragment.VidoesFragment;

/**
 * Only NetworkModule and ChurchModule supply bindings that the generated implementation uses; an
 * AppModule passed to its builder is null-checked and then dropped.
 */
@Singleton
@Component(
        modules = {AppModule.class,
                NetworkModule.class,
                ChurchModule.class
        }
)
public interface AppComponent {

    // Members-injection entry points: each fills the @Inject fields of an object the caller
    // already created.
    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    void inject(RegisterActivity registerActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(AllVideoActivity allVideoActivity);

    void inject(AllLatestActivity allLatestActivity);

    void inject(ProductsActivity productsActivity);

    void inject(SingleMenuActivity singleMenuActivity);

    void inject(ProductActivity productActivity);

    void inject(CartsActivity cartsActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(OrderActivity orderActivity);

    void inject(EventsActivity eventsActivity);

    void inject(AccountActivity accountActivity);

    void inject(PayCardActivity payCardActivity);

    // The generated implementation does nothing for this type, so the call sets no fields.
    void inject(WebView webView);

    void inject(HomeFragment homeFragment);

    void inject(MoreMessageFragment moreMessageFragment);

    void inject(VidoesFragment vidoesFragment);

    void inject(HeaderCarouselFragment headerCarouselFragment);

    void inject(AudiosFragment audiosFragment);

    void inject(AudioFragment audioFragment);

    // AppRemoteDataStore calls this on itself from its constructor, which sets its service and
    // local store.
    void inject(AppRemoteDataStore appRemoteDataStore);

}
