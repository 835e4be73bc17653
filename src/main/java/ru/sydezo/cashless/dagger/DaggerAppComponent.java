/*
 * Implements AppComponent by building one Provider per binding and answering each getter from the
 * matching provider. The private constructor runs initialize once. initialize creates every
 * provider in dependency order, and each provider captures the providers it needs. Most providers
 * are wrapped in DoubleCheck, so the first get() builds the object and later calls return the
 * cached one. No database, repository or presenter is constructed during initialize; each is
 * created on the first getter call that reaches it. Builder collects the module instances, creates
 * defaults for modules that have no-arg constructors, and refuses to build without AppModule and
 * RoomModule.
 */
package ru.sydezo.cashless.dagger;

import android.content.Context;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.db.MyDatabase;
import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.network.api.RestApiFactory;
import ru.sydezo.cashless.network.api.nspk.FesApiService;
import ru.sydezo.cashless.network.api.nspk.FesApiService_Factory;
import ru.sydezo.cashless.presenters.BasketPresenter;
import ru.sydezo.cashless.presenters.CategoryPresenter;
import ru.sydezo.cashless.presenters.LoginPresenter;
import ru.sydezo.cashless.presenters.MainPresenter;
import ru.sydezo.cashless.presenters.ProductPresenter;
import ru.sydezo.cashless.presenters.SettingsPresenter;
import ru.sydezo.cashless.presenters.StartPresenter;
import ru.sydezo.cashless.presenters.TransactionPresenter;
import ru.sydezo.cashless.presenters.TransactionsPresenter;
import ru.sydezo.cashless.repositories.AuthRepository;
import ru.sydezo.cashless.repositories.BasketRepository;
import ru.sydezo.cashless.repositories.CategoriesRepository;
import ru.sydezo.cashless.repositories.PaymentRepository;
import ru.sydezo.cashless.repositories.ProductRepository;
import ru.sydezo.cashless.repositories.TransactionRepository;
import ru.sydezo.cashless.repositories.TransactionsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyDatabase> providesRoomDatabaseProvider;

  private Provider<Context> providesContextProvider;

  // One cached UserStorage, shared by the network factory, the auth repository and the basket and
  // transaction presenters.
  private Provider<UserStorage> providesUtilsProvider;

  // One cached RestApiFactory, built from UserStorage and Context. The product, payment,
  // transactions, transaction and auth repositories all receive this same instance.
  private Provider<RestApiFactory> providesRestApiFactoryProvider;

  private Provider<ProductDao> providesProductDaoProvider;

  private Provider<CategoryDao> providesCategoryDaoProvider;

  private Provider<BasketDao> providesBasketDaoProvider;

  private Provider<ProductRepository> provideProductRepositoryProvider;

  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<CategoryPresenter> provideCategoryPresenterProvider;

  // Cached BasketRepository. The same object reaches the basket, product and main presenters, so
  // all three work on one repository.
  private Provider<BasketRepository> provideBasketModelProvider;

  private Provider<PaymentRepository> providePaymentRepositoryProvider;

  private Provider<FesApiService> fesApiServiceProvider;

  private Provider<BasketPresenter> provideBasketPresenterProvider;

  private Provider<ProductPresenter> provideProductPresenterProvider;

  private Provider<TransactionsRepository> provideTransactionsRepositoryProvider;

  private Provider<TransactionsPresenter> provideTransactionsPresenterProvider;

  private Provider<TransactionRepository> provideTransactionRepositoryProvider;

  private Provider<TransactionPresenter> provideTransactionPresenterProvider;

  // One AuthRepository serves the settings, main, start and login presenters.
  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<SettingsPresenter> providerSettingsPresenterProvider;

  private Provider<MainPresenter> providerMainPresenterProvider;

  private Provider<StartPresenter> providerStartPresenterProvider;

  private Provider<LoginPresenter> providerLoginPresenterProvider;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  private final DaggerAppComponent appComponent = this;

  // Private: instances come only from Builder.build, which has already checked the required
  // modules.
  private DaggerAppComponent(PresentersModule presentersModuleParam,
      RepositoriesModule repositoriesModuleParam, UtilsModule utilsModuleParam,
      AppModule appModuleParam, RoomModule roomModuleParam, NetworkModule networkModuleParam,
      NavigationModule navigationModuleParam) {

    initialize(presentersModuleParam, repositoriesModuleParam, utilsModuleParam, appModuleParam, roomModuleParam, networkModuleParam, navigationModuleParam);

  }

  // Entry point: call the module setters in a chain, then call build.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters. Each assignment reads providers assigned above it, and Java captures a field's
  // value at that moment. A provider used before it is assigned would be stored as null and fail
  // on its first get(). For example, the product repository needs the three DAO providers and the
  // RestApiFactory provider already set.
  @SuppressWarnings("unchecked")
  private void initialize(final PresentersModule presentersModuleParam,
      final RepositoriesModule repositoriesModuleParam, final UtilsModule utilsModuleParam,
      final AppModule appModuleParam, final RoomModule roomModuleParam,
      final NetworkModule networkModuleParam, final NavigationModule navigationModuleParam) {

    // The Room database is scoped, so the three DAO providers below share one database instance.
    this.providesRoomDatabaseProvider = DoubleCheck.provider(RoomModule_ProvidesRoomDatabaseFactory.create(roomModuleParam));
    this.providesContextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
    // UserStorage depends on Context, so the context provider must be assigned first.
    this.providesUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesUtilsFactory.create(utilsModuleParam, providesContextProvider));
    // RestApiFactory needs both UserStorage and Context, so it comes after both of them.
    this.providesRestApiFactoryProvider = DoubleCheck.provider(NetworkModule_ProvidesRestApiFactoryFactory.create(networkModuleParam, providesUtilsProvider, providesContextProvider));
    this.providesProductDaoProvider = DoubleCheck.provider(RoomModule_ProvidesProductDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesCategoryDaoProvider = DoubleCheck.provider(RoomModule_ProvidesCategoryDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesBasketDaoProvider = DoubleCheck.provider(RoomModule_ProvidesBasketDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    // The product repository combines the product, category and basket DAOs with the network
    // factory, so all four providers must exist by this point.
    this.provideProductRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideProductRepositoryFactory.create(repositoriesModuleParam, providesProductDaoProvider, providesCategoryDaoProvider, providesBasketDaoProvider, providesRestApiFactoryProvider));
    this.provideCategoriesRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideCategoriesRepositoryFactory.create(repositoriesModuleParam, providesCategoryDaoProvider));
    // Router is scoped, so the category, transactions, main and start presenters navigate through
    // one Router, and getRouter returns that same instance.
    this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam));
    this.provideCategoryPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideCategoryPresenterFactory.create(presentersModuleParam, provideProductRepositoryProvider, provideCategoriesRepositoryProvider, provideRouterProvider));
    // Reads the basket and product DAOs, which share the scoped database.
    this.provideBasketModelProvider = DoubleCheck.provider(RepositoriesModule_ProvideBasketModelFactory.create(repositoriesModuleParam, providesBasketDaoProvider, providesProductDaoProvider));
    this.providePaymentRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidePaymentRepositoryFactory.create(repositoriesModuleParam, providesRestApiFactoryProvider));
    // Not wrapped in DoubleCheck, so each get() builds a new FesApiService: one for the cached
    // basket presenter, and one per certificate list request of the main presenter.
    this.fesApiServiceProvider = FesApiService_Factory.create(providesContextProvider);
    // The basket presenter is cached, so the FesApiService it receives on first creation stays
    // with it for the life of the component.
    this.provideBasketPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideBasketPresenterFactory.create(presentersModuleParam, provideBasketModelProvider, providesUtilsProvider, providePaymentRepositoryProvider, fesApiServiceProvider));
    this.provideProductPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideProductPresenterFactory.create(presentersModuleParam, provideBasketModelProvider, provideProductRepositoryProvider));
    this.provideTransactionsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideTransactionsRepositoryFactory.create(repositoriesModuleParam, providesRestApiFactoryProvider));
    this.provideTransactionsPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideTransactionsPresenterFactory.create(presentersModuleParam, provideTransactionsRepositoryProvider, provideRouterProvider));
    this.provideTransactionRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideTransactionRepositoryFactory.create(repositoriesModuleParam, providesRestApiFactoryProvider));
    this.provideTransactionPresenterProvider = DoubleCheck.provider(PresentersModule_ProvideTransactionPresenterFactory.create(presentersModuleParam, providesUtilsProvider, provideTransactionRepositoryProvider));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideAuthRepositoryFactory.create(repositoriesModuleParam, providesRestApiFactoryProvider, providesUtilsProvider, provideProductRepositoryProvider));
    this.providerSettingsPresenterProvider = DoubleCheck.provider(PresentersModule_ProviderSettingsPresenterFactory.create(presentersModuleParam, provideAuthRepositoryProvider));
    // Receives the unscoped FesApiService provider itself rather than a single instance, so the
    // main presenter decides when new services are created.
    this.providerMainPresenterProvider = DoubleCheck.provider(PresentersModule_ProviderMainPresenterFactory.create(presentersModuleParam, provideBasketModelProvider, provideRouterProvider, provideAuthRepositoryProvider, provideProductRepositoryProvider, fesApiServiceProvider));
    this.providerStartPresenterProvider = DoubleCheck.provider(PresentersModule_ProviderStartPresenterFactory.create(presentersModuleParam, provideAuthRepositoryProvider, provideRouterProvider));
    this.providerLoginPresenterProvider = DoubleCheck.provider(PresentersModule_ProviderLoginPresenterFactory.create(presentersModuleParam, provideAuthRepositoryProvider));
    // Assigned last because no other provider in this graph depends on the navigator holder.
    this.provideNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModuleParam));
  }

  // Each getter calls get() on a DoubleCheck-wrapped provider. The first call builds the object
  // along with any of its dependencies not yet built; later calls return the cached object.
  @Override
  public Router getRouter() {
    return provideRouterProvider.get();
  }

  @Override
  public NavigatorHolder getNavigatorHolder() {
    return provideNavigatorHolderProvider.get();
  }

  @Override
  public CategoryPresenter getCategoryPresenter() {
    return provideCategoryPresenterProvider.get();
  }

  @Override
  public BasketPresenter getBasketPresenter() {
    return provideBasketPresenterProvider.get();
  }

  @Override
  public ProductPresenter getProductPresenter() {
    return provideProductPresenterProvider.get();
  }

  @Override
  public TransactionsPresenter getTransactionsPresenter() {
    return provideTransactionsPresenterProvider.get();
  }

  @Override
  public TransactionPresenter getTransactionPresenter() {
    return provideTransactionPresenterProvider.get();
  }

  @Override
  public SettingsPresenter getSettingsPresenter() {
    return providerSettingsPresenterProvider.get();
  }

  @Override
  public MainPresenter getMainPresenter() {
    return providerMainPresenterProvider.get();
  }

  @Override
  public StartPresenter getStartPresenter() {
    return providerStartPresenterProvider.get();
  }

  @Override
  public LoginPresenter getLoginPresenter() {
    return providerLoginPresenterProvider.get();
  }

  // Collects module instances. The setters reject null, so leaving a module unset is the only way
  // to get its default.
  public static final class Builder {
    private PresentersModule presentersModule;

    private RepositoriesModule repositoriesModule;

    private UtilsModule utilsModule;

    private AppModule appModule;

    private RoomModule roomModule;

    private NetworkModule networkModule;

    private NavigationModule navigationModule;

    private Builder() {
    }

    /**
     * Each setter returns this for chaining. Calling one twice keeps the last module passed.
     */
    public Builder presentersModule(PresentersModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Modules with no-arg constructors are created here when unset. AppModule and RoomModule have
     * no default, and checkBuilderRequirement throws IllegalStateException naming whichever of
     * them is missing.
     */
    public AppComponent build() {
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerAppComponent(presentersModule, repositoriesModule, utilsModule, appModule, roomModule, networkModule, navigationModule);
    }
  }
}
