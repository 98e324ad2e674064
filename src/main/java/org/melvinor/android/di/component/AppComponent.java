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

@Singleton
@Component(
        modules = {AppModule.class,
                NetworkModule.class,
                ChurchModule.class
        }
)
public interface AppComponent {

    // Members-injection entry points: each fills the @Inject fields of an object the caller
    // already created. Only the parameter type selects the overload; the parameter names carry no
    // meaning.
    void inject(MainActivity mainActivity);

    void inject(LoginActivity mainActivity);

    void inject(RegisterActivity mainActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(AllVideoActivity mainActivity);

    void inject(AllLatestActivity singleMenuActivity);

    void inject(ProductsActivity productsActivity);

    void inject(SingleMenuActivity singleMenuActivity);

    void inject(ProductActivity singleMenuActivity);

    void inject(CartsActivity cartsActivity);

    void inject(SettingsActivity cartsActivity);

    void inject(OrderActivity cartsActivity);

    void inject(EventsActivity cartsActivity);

    void inject(AccountActivity cartsActivity);

    void inject(PayCardActivity payCardActivity);

    // WebView declares no @Inject members, so this call changes nothing on the view.
    void inject(WebView mainActivity);

    void inject(HomeFragment fragmentHome);

    void inject(MoreMessageFragment fragmentHome);

    void inject(VidoesFragment fragmentHome);

    void inject(HeaderCarouselFragment fragmentHome);

    void inject(AudiosFragment fragmentHome);

    void inject(AudioFragment fragmentHome);

    // Called from the AppRemoteDataStore constructor, so the store's two fields are set before the
    // constructor returns.
    void inject(AppRemoteDataStore fragmentHome);

}
