/*
 * Builds and holds the whole object graph for the app. The builder supplies two module instances,
 * creating defaults when none are set, and initialize wires generated factories into providers in
 * dependency order. Providers wrapped in DoubleCheck create their value on first use and return
 * that same value afterwards. The AppRepository provider is not wrapped, so each injection gets a
 * new repository built on the shared local and remote stores. Each inject method hands its target
 * to a members injector prepared in initialize; that injector pulls values from the providers only
 * at the moment it runs.
 */
package org.melvinor.android.di.component;

import android.webkit.WebView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.melvinor.android.api.ChurchAPIService;
import org.melvinor.android.data.AppDatabase;
import org.melvinor.android.data.AppRepository;
import org.melvinor.android.data.AppRepository_Factory;
import org.melvinor.android.data.local.AppLocalDataStore;
import org.melvinor.android.data.remote.AppRemoteDataStore;
import org.melvinor.android.data.remote.AppRemoteDataStore_MembersInjector;
import org.melvinor.android.di.module.AppModule;
import org.melvinor.android.di.module.ChurchModule;
import org.melvinor.android.di.module.ChurchModule_ProvidePrefManagerFactory;
import org.melvinor.android.di.module.ChurchModule_ProvideRetrofitFactory;
import org.melvinor.android.di.module.ChurchModule_ProvidesAppDatabaseFactory;
import org.melvinor.android.di.module.ChurchModule_ProvidesAppLocalDataStoreFactory;
import org.melvinor.android.di.module.ChurchModule_ProvidesRepositoryFactory;
import org.melvinor.android.di.module.NetworkModule;
import org.melvinor.android.di.module.NetworkModule_ProvideOkHttpClientFactory;
import org.melvinor.android.di.module.NetworkModule_ProvideRetrofitFactory;
import org.melvinor.android.ui.AccountActivity;
import org.melvinor.android.ui.AccountActivity_MembersInjector;
import org.melvinor.android.ui.AllLatestActivity;
import org.melvinor.android.ui.AllLatestActivity_MembersInjector;
import org.melvinor.android.ui.AllVideoActivity;
import org.melvinor.android.ui.AllVideoActivity_MembersInjector;
import org.melvinor.android.ui.CartsActivity;
import org.melvinor.android.ui.CartsActivity_MembersInjector;
import org.melvinor.android.ui.EventsActivity;
import org.melvinor.android.ui.EventsActivity_MembersInjector;
import org.melvinor.android.ui.ForgotPasswordActivity;
import org.melvinor.android.ui.ForgotPasswordActivity_MembersInjector;
import org.melvinor.android.ui.LoginActivity;
import org.melvinor.android.ui.LoginActivity_MembersInjector;
import org.melvinor.android.ui.MainActivity;
import org.melvinor.android.ui.MainActivity_MembersInjector;
import org.melvinor.android.ui.OrderActivity;
import org.melvinor.android.ui.OrderActivity_MembersInjector;
import org.melvinor.android.ui.PayCardActivity;
import org.melvinor.android.ui.PayCardActivity_MembersInjector;
import org.melvinor.android.ui.ProductActivity;
import org.melvinor.android.ui.ProductActivity_MembersInjector;
import org.melvinor.android.ui.ProductsActivity;
import org.melvinor.android.ui.ProductsActivity_MembersInjector;
import org.melvinor.android.ui.RegisterActivity;
import org.melvinor.android.ui.RegisterActivity_MembersInjector;
import org.melvinor.android.ui.SettingsActivity;
import org.melvinor.android.ui.SettingsActivity_MembersInjector;
import org.melvinor.android.ui.SingleMenuActivity;
import org.melvinor.android.ui.SingleMenuActivity_MembersInjector;
import org.melvinor.android.ui.fragment.AudioFragment;
import org.melvinor.android.ui.fragment.AudioFragment_MembersInjector;
import org.melvinor.android.ui.fragment.AudiosFragment;
import org.melvinor.android.ui.fragment.AudiosFragment_MembersInjector;
import org.melvinor.android.ui.fragment.HeaderCarouselFragment;
import org.melvinor.android.ui.fragment.HeaderCarouselFragment_MembersInjector;
import org.melvinor.android.ui.fragment.HomeFragment;
import org.melvinor.android.ui.fragment.HomeFragment_MembersInjector;
import org.melvinor.android.ui.fragment.MoreMessageFragment;
import org.melvinor.android.ui.fragment.MoreMessageFragment_MembersInjector;
import org.melvinor.android.ui.fragment.VidoesFragment;
import org.melvinor.android.ui.fragment.VidoesFragment_MembersInjector;
import org.melvinor.android.utils.PrefManager;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // One PrefManager per component, shared by every screen that takes it.
  private Provider<PrefManager> providePrefManagerProvider;

  // One AppDatabase per component; the local store and ProductActivity both draw from it.
  private Provider<AppDatabase> providesAppDatabaseProvider;

  private Provider<AppLocalDataStore> providesAppLocalDataStoreProvider;

  // Yields one AppRemoteDataStore per component, shared by every AppRepository built here.
  private Provider<AppRemoteDataStore> providesRepositoryProvider;

  // Not wrapped in DoubleCheck, so each get() builds a fresh AppRepository, though all share the
  // same local and remote stores.
  private Provider<AppRepository> appRepositoryProvider;

  // Each MembersInjector field is created once in initialize and reused for every inject call of
  // its type.
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  // The OkHttpClient, Retrofit and ChurchAPIService providers form a chain, each holding one value
  // per component.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ChurchAPIService> churchAPIServiceProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  private MembersInjector<AllVideoActivity> allVideoActivityMembersInjector;

  private MembersInjector<AllLatestActivity> allLatestActivityMembersInjector;

  private MembersInjector<ProductsActivity> productsActivityMembersInjector;

  private MembersInjector<SingleMenuActivity> singleMenuActivityMembersInjector;

  private MembersInjector<ProductActivity> productActivityMembersInjector;

  private MembersInjector<CartsActivity> cartsActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  private MembersInjector<EventsActivity> eventsActivityMembersInjector;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private MembersInjector<PayCardActivity> payCardActivityMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<MoreMessageFragment> moreMessageFragmentMembersInjector;

  private MembersInjector<VidoesFragment> vidoesFragmentMembersInjector;

  private MembersInjector<HeaderCarouselFragment> headerCarouselFragmentMembersInjector;

  private MembersInjector<AudiosFragment> audiosFragmentMembersInjector;

  private MembersInjector<AudioFragment> audioFragmentMembersInjector;

  private MembersInjector<AppRemoteDataStore> appRemoteDataStoreMembersInjector;

  // Private, so a component can only come from the Builder, which has already filled in both
  // modules.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Shortcut for a builder with default NetworkModule and ChurchModule instances.
  public static AppComponent create() {
    return new Builder().build();
  }

  // Order matters: each create call captures the current value of the provider fields it is given,
  // so a provider must be assigned before any line that passes it on. For example, the local store
  // (481) takes the database provider set just above; moved above that line, it would capture null
  // and fail on first use.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck runs the factory on the first get() and returns the cached value on every later
    // call.
    this.providePrefManagerProvider = DoubleCheck.provider(ChurchModule_ProvidePrefManagerFactory.create(builder.churchModule));
    this.providesAppDatabaseProvider = DoubleCheck.provider(ChurchModule_ProvidesAppDatabaseFactory.create(builder.churchModule));
    this.providesAppLocalDataStoreProvider = DoubleCheck.provider(ChurchModule_ProvidesAppLocalDataStoreFactory.create(builder.churchModule, providesAppDatabaseProvider));
    // The factory receives only the module, so nothing here passes the service or local store in;
    // the store obtains them when its constructor calls inject on the App's component.
    this.providesRepositoryProvider = DoubleCheck.provider(ChurchModule_ProvidesRepositoryFactory.create(builder.churchModule));
    // Combines the cached local and remote stores; left unscoped, so the repository itself is not
    // cached.
    this.appRepositoryProvider = AppRepository_Factory.create(providesAppLocalDataStoreProvider, providesRepositoryProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(providePrefManagerProvider, appRepositoryProvider);
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));
    // Retrofit depends on the OkHttpClient provider assigned on the line before.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideOkHttpClientProvider));
    // Built from the Retrofit provider, so the first service request also creates the OkHttpClient
    // and the Retrofit instance.
    this.churchAPIServiceProvider = DoubleCheck.provider(ChurchModule_ProvideRetrofitFactory.create(builder.churchModule, provideRetrofitProvider));
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(churchAPIServiceProvider, providePrefManagerProvider);
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(churchAPIServiceProvider, providePrefManagerProvider);
    this.forgotPasswordActivityMembersInjector = ForgotPasswordActivity_MembersInjector.create(churchAPIServiceProvider);
    this.allVideoActivityMembersInjector = AllVideoActivity_MembersInjector.create(appRepositoryProvider);
    this.allLatestActivityMembersInjector = AllLatestActivity_MembersInjector.create(appRepositoryProvider);
    this.productsActivityMembersInjector = ProductsActivity_MembersInjector.create(appRepositoryProvider);
    this.singleMenuActivityMembersInjector = SingleMenuActivity_MembersInjector.create(appRepositoryProvider);
    // ProductActivity is the only screen here that receives the database directly, next to the
    // repository.
    this.productActivityMembersInjector = ProductActivity_MembersInjector.create(appRepositoryProvider, providesAppDatabaseProvider);
    this.cartsActivityMembersInjector = CartsActivity_MembersInjector.create(appRepositoryProvider);
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(appRepositoryProvider, providePrefManagerProvider);
    this.orderActivityMembersInjector = OrderActivity_MembersInjector.create(appRepositoryProvider);
    this.eventsActivityMembersInjector = EventsActivity_MembersInjector.create(appRepositoryProvider);
    this.accountActivityMembersInjector = AccountActivity_MembersInjector.create(appRepositoryProvider);
    this.payCardActivityMembersInjector = PayCardActivity_MembersInjector.create(appRepositoryProvider, providePrefManagerProvider);
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(appRepositoryProvider, providePrefManagerProvider);
    this.moreMessageFragmentMembersInjector = MoreMessageFragment_MembersInjector.create(appRepositoryProvider);
    this.vidoesFragmentMembersInjector = VidoesFragment_MembersInjector.create(appRepositoryProvider);
    this.headerCarouselFragmentMembersInjector = HeaderCarouselFragment_MembersInjector.create(appRepositoryProvider);
    this.audiosFragmentMembersInjector = AudiosFragment_MembersInjector.create(appRepositoryProvider);
    this.audioFragmentMembersInjector = AudioFragment_MembersInjector.create(appRepositoryProvider);
    // Uses the same service and local store providers as the rest of the graph, so the remote
    // store's fields get this component's single instances.
    this.appRemoteDataStoreMembersInjector = AppRemoteDataStore_MembersInjector.create(churchAPIServiceProvider, providesAppLocalDataStoreProvider);
  }

  // Every inject method delegates the same way; the injector asks its providers at call time, so
  // DoubleCheck-backed values are shared while each call gets a new repository.
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
  }

  @Override
  public void inject(AllVideoActivity allVideoActivity) {
    allVideoActivityMembersInjector.injectMembers(allVideoActivity);
  }

  @Override
  public void inject(AllLatestActivity allLatestActivity) {
    allLatestActivityMembersInjector.injectMembers(allLatestActivity);
  }

  @Override
  public void inject(ProductsActivity productsActivity) {
    productsActivityMembersInjector.injectMembers(productsActivity);
  }

  @Override
  public void inject(SingleMenuActivity singleMenuActivity) {
    singleMenuActivityMembersInjector.injectMembers(singleMenuActivity);
  }

  @Override
  public void inject(ProductActivity productActivity) {
    productActivityMembersInjector.injectMembers(productActivity);
  }

  @Override
  public void inject(CartsActivity cartsActivity) {
    cartsActivityMembersInjector.injectMembers(cartsActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(OrderActivity orderActivity) {
    orderActivityMembersInjector.injectMembers(orderActivity);
  }

  @Override
  public void inject(EventsActivity eventsActivity) {
    eventsActivityMembersInjector.injectMembers(eventsActivity);
  }

  @Override
  public void inject(AccountActivity accountActivity) {
    accountActivityMembersInjector.injectMembers(accountActivity);
  }

  @Override
  public void inject(PayCardActivity payCardActivity) {
    payCardActivityMembersInjector.injectMembers(payCardActivity);
  }

  @Override
  public void inject(WebView webView) {
    // WebView gets a no-op injector, so the call leaves the view unchanged.
    MembersInjectors.<WebView>noOp().injectMembers(webView);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(MoreMessageFragment moreMessageFragment) {
    moreMessageFragmentMembersInjector.injectMembers(moreMessageFragment);
  }

  @Override
  public void inject(VidoesFragment vidoesFragment) {
    vidoesFragmentMembersInjector.injectMembers(vidoesFragment);
  }

  @Override
  public void inject(HeaderCarouselFragment headerCarouselFragment) {
    headerCarouselFragmentMembersInjector.injectMembers(headerCarouselFragment);
  }

  @Override
  public void inject(AudiosFragment audiosFragment) {
    audiosFragmentMembersInjector.injectMembers(audiosFragment);
  }

  @Override
  public void inject(AudioFragment audioFragment) {
    audioFragmentMembersInjector.injectMembers(audioFragment);
  }

  @Override
  public void inject(AppRemoteDataStore appRemoteDataStore) {
    // Reached from AppRemoteDataStore's constructor; the service and local store it sets come from
    // the DoubleCheck providers, so they are shared with the rest of this component.
    appRemoteDataStoreMembersInjector.injectMembers(appRemoteDataStore);
  }

  // Collects optional module instances; a field left null is replaced with a default instance in
  // build.
  public static final class Builder {
    private NetworkModule networkModule;

    private ChurchModule churchModule;

    private Builder() {
    }

    /**
     * Each build returns a new component with its own provider set, so singletons are per
     * component, not per process.
     */
    public AppComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (churchModule == null) {
        this.churchModule = new ChurchModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Kept only so callers can still pass an AppModule; the argument is null-checked and then
     * discarded, since no binding used here comes from it.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // A null module throws NullPointerException here instead of being replaced with a default
      // later in build.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder churchModule(ChurchModule churchModule) {
      this.churchModule = Preconditions.checkNotNull(churchModule);
      return this;
    }
  }
}
