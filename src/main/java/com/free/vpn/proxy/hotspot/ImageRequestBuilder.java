/*
 * Collects settings for a Coil image load and turns them into an ImageRequestConfig. build()
 * resolves each unset value, taking it from DefaultRequestOptions or deriving it from the target
 * view and its context. The second constructor seeds a builder from an existing config. It keeps
 * that config's lifecycle, size resolver and scale only when the Context is the same object.
 * targetView clears those three so build derives them again for the new view.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.CachePolicy;
import coil.request.DefaultRequestOptions;
import coil.request.GlobalLifecycle;
import coil.request.NullRequestData;
import coil.size.Precision;
import coil.size.Scale;
import coil.target.Target;
import coil.target.ImageViewTarget;
import coil.target.ViewTarget;
import coil.transition.Transition;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

public final class ImageRequestBuilder {

    /**
     * Null unless the copying constructor filled it; build then falls back to a shared empty
     * Parameters instance.
     */
    public final ClxInteropListener parameters;
    /**
     * These two flags are final: true from the plain constructor and copied from the source config
     * by the copying one, with no setter.
     */
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final Context context;
    /**
     * Source of every value the builder leaves unset, and passed whole into the built config.
     */
    public DefaultRequestOptions defaults;
    public CachePolicy diskCachePolicy;
    public Object data;
    public Headers.Builder headers;
    public Lifecycle lifecycle;
    public CachePolicy memoryCachePolicy;
    public Scale scale;
    public SizeResolver sizeResolver;
    public Target target;
    public List transformations;
    /**
     * Null from the plain constructor, in which case build uses the empty Tags.
     */
    public final LinkedHashMap tags;

    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = new DefaultRequestOptions();
        this.data = null;
        this.target = null;
        this.transformations = Collections.emptyList();
        this.headers = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.parameters = null;
        this.lifecycle = null;
        this.sizeResolver = null;
        this.scale = null;
    }

    public final ImageRequestConfig build() {
        Object requestData = this.data;
        if (requestData == null) {
            // Null data is replaced by NullRequestData, so the config never carries null data.
            requestData = NullRequestData.INSTANCE;
        }
        Object resolvedData = requestData;
        DefaultRequestOptions requestDefaults = this.defaults;
        Target target = this.target;
        // Bitmap config, precision and transition factory always come from defaults; the builder
        // has no fields that override them.
        Bitmap.Config config = requestDefaults.getBitmapConfig();
        Precision precision = requestDefaults.getPrecision();
        List list = this.transformations;
        Transition.Factory fetcherFactory = requestDefaults.getTransitionFactory();
        Headers.Builder builder = this.headers;
        // A headers builder is built only if one was created, for example by setDefaultUserAgent;
        // otherwise the shared empty headers are used.
        Headers build = builder != null ? builder.build() : null;
        if (build == null) {
            build = ImageUtils.EMPTY_HEADERS;
        } else {
            // reading the field makes sure ImageUtils is initialized
            Bitmap.Config[] configArr = ImageUtils.BITMAP_CONFIGS;
        }
        LinkedHashMap linkedHashMap = this.tags;
        // Copying into a new LinkedHashMap before wrapping it unmodifiable keeps later edits to
        // this builder's tags out of the built config, and keeps insertion order.
        Tags tags = linkedHashMap != null ? new Tags(Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap))) : null;
        if (tags == null) {
            tags = Tags.Companion.getEMPTY();
        }
        Tags tags2 = tags;
        DefaultRequestOptions defaults2 = this.defaults;
        boolean defaultAllowHardware = defaults2.getAllowHardware();
        // An explicit policy wins; a null field means use the default, and the disk policy below
        // follows the same rule.
        CachePolicy cachePolicy = this.memoryCachePolicy;
        if (cachePolicy == null) {
            cachePolicy = this.defaults.getMemoryCachePolicy();
        }
        CachePolicy cachePolicy2 = cachePolicy;
        CachePolicy cachePolicy3 = this.diskCachePolicy;
        if (cachePolicy3 == null) {
            cachePolicy3 = this.defaults.getDiskCachePolicy();
        }
        CachePolicy cachePolicy4 = cachePolicy3;
        // Network policy has no builder field, so it always comes from defaults, as do the four
        // dispatchers.
        CachePolicy cachePolicy5 = this.defaults.getNetworkCachePolicy();
        DefaultRequestOptions defaults3 = this.defaults;
        CoroutineDispatcher mainCoroutineDispatcher = defaults3.getInterceptorDispatcher();
        CoroutineDispatcher coroutineDispatcher = defaults3.getFetcherDispatcher();
        CoroutineDispatcher coroutineDispatcher2 = defaults3.getDecoderDispatcher();
        CoroutineDispatcher coroutineDispatcher3 = defaults3.getTransformationDispatcher();
        // Unset lifecycle: start from the view's context for a ViewTarget, otherwise the builder's
        // context, and unwrap ContextWrapper base contexts until a LifecycleOwner turns up. A
        // wrapper around a LifecycleOwner activity resolves after one getBaseContext step. A
        // context that is neither ends the walk, and GlobalLifecycle is used.
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            Target target2 = this.target;
            Context current = target2 instanceof ViewTarget ? ((ViewTarget) target2).getView().getContext() : this.context;
            while (true) {
                if (current instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) current).getLifecycle();
                    break;
                } else if (current instanceof ContextWrapper) {
                    current = ((ContextWrapper) current).getBaseContext();
                } else {
                    lifecycle = null;
                    break;
                }
            }
            if (lifecycle == null) {
                lifecycle = GlobalLifecycle.INSTANCE;
            }
        }
        Lifecycle lifecycle2 = lifecycle;
        // Unset size resolver: an ImageView with CENTER or MATRIX scale type gets a fixed resolver
        // of Size2.ZERO. Any other view target gets a PreDrawAwaiter on that view, and a non-view
        // target gets one built from the context.
        SizeResolver sizeResolver = this.sizeResolver;
        if (sizeResolver == null) {
            Target target3 = this.target;
            if (target3 instanceof ViewTarget) {
                View view = ((ViewTarget) target3).getView();
                ImageView.ScaleType scaleType = view instanceof ImageView ? ((ImageView) view).getScaleType() : null;
                if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                    Size2 size2 = Size2.ZERO;
                    sizeResolver = new FixedSizeResolver(size2);
                } else {
                    sizeResolver = new PreDrawAwaiter(view);
                }
            } else {
                sizeResolver = new ScreenSizeCacheFactory(this.context);
            }
        }
        SizeResolver sizeResolver2 = sizeResolver;
        Scale fitMode = this.scale;
        if (fitMode == null) {
            Target target4 = this.target;
            ViewTarget viewTarget = target4 instanceof ViewTarget ? (ViewTarget) target4 : null;
            View view2 = viewTarget != null ? viewTarget.getView() : null;
            if (view2 instanceof ImageView) {
                ImageView imageView = (ImageView) view2;
                Bitmap.Config[] configArr2 = ImageUtils.BITMAP_CONFIGS;
                ImageView.ScaleType scaleType2 = imageView.getScaleType();
                // The scale type's ordinal is looked up in SCALE_TYPE_CASES, and a null scale type
                // maps to -1. Cases 1 to 4 give FIT and any other value gives FILL, while targets
                // that are not ImageViews get FIT.
                int i = scaleType2 == null ? -1 : ImageUtils.SCALE_TYPE_CASES[scaleType2.ordinal()];
                fitMode = (i == 1 || i == 2 || i == 3 || i == 4) ? Scale.FIT : Scale.FILL;
            } else {
                fitMode = Scale.FIT;
            }
        }
        Scale fitMode2 = fitMode;
        ClxInteropListener parametersBuilder = this.parameters;
        // Entries are copied into a new LinkedHashMap and wrapped unmodifiable, so the built
        // Parameters does not change with the listener's map.
        Parameters parameters = parametersBuilder != null ? new Parameters(Collections.unmodifiableMap(new LinkedHashMap((LinkedHashMap) parametersBuilder.entries))) : null;
        if (parameters == null) {
            parameters = Parameters.b;
        }
        // Built from the raw, possibly null, policy fields rather than the resolved ones, so the
        // copying constructor can read back which policies were actually overridden.
        MemoryCache memoryCache = new MemoryCache(this.memoryCachePolicy, this.diskCachePolicy);
        Context requestContext = this.context;
        return new ImageRequestConfig(requestContext, resolvedData, target, config, precision, list, fetcherFactory, build, tags2, this.allowHardware, defaultAllowHardware, false, this.allowRgb565, cachePolicy2, cachePolicy4, cachePolicy5, mainCoroutineDispatcher, coroutineDispatcher, coroutineDispatcher2, coroutineDispatcher3, lifecycle2, sizeResolver2, fitMode2, parameters, memoryCache, this.defaults);
    }

    /**
     * Creates the headers builder on first use; set replaces any existing User-Agent value instead
     * of adding a second one.
     */
    public final void setDefaultUserAgent() {
        Headers.Builder builder = this.headers;
        if (builder == null) {
            builder = new Headers.Builder();
            this.headers = builder;
        }
        builder.set("User-Agent", "Mozilla/5.0");
    }

    /**
     * Clears lifecycle, size resolver and scale so build derives them from the new ImageView;
     * otherwise values resolved for a previous target would stick.
     */
    public final void targetView(ImageView imageView) {
        this.target = new ImageViewTarget(imageView);
        this.lifecycle = null;
        this.sizeResolver = null;
        this.scale = null;
    }

    /**
     * Copies a built config into an editable builder: headers via newBuilder, and tags and
     * parameter entries as fresh mutable maps, so edits here leave the source config unchanged.
     */
    public ImageRequestBuilder(ImageRequestConfig imageRequestConfig, Context context) {
        this.context = context;
        this.defaults = imageRequestConfig.getDiskCache();
        this.data = imageRequestConfig.getData();
        this.target = imageRequestConfig.getTarget();
        MemoryCache memoryCache = imageRequestConfig.getMemoryCache();
        this.transformations = imageRequestConfig.getTransformations();
        this.headers = imageRequestConfig.getHeaders().newBuilder();
        this.tags = (LinkedHashMap) MapUtils.toMutableMap(imageRequestConfig.getCacheOptions().getTags());
        this.allowHardware = imageRequestConfig.getAllowHardware();
        this.allowRgb565 = imageRequestConfig.getAllowNetwork();
        this.memoryCachePolicy = memoryCache.memoryCachePolicy;
        this.diskCachePolicy = memoryCache.diskCachePolicy;
        Parameters requestParameters = imageRequestConfig.getDefaults();
        ClxInteropListener parametersBuilder = new ClxInteropListener();
        parametersBuilder.entries = MapUtils.toMutableMap(requestParameters.getEntries());
        this.parameters = parametersBuilder;
        // Identity comparison: the stored lifecycle, size resolver and scale were derived for that
        // exact context, so any other context clears them and build resolves them again.
        if (imageRequestConfig.getContext() == context) {
            this.lifecycle = imageRequestConfig.getLifecycle();
            this.sizeResolver = imageRequestConfig.getSizeResolver();
            this.scale = imageRequestConfig.getScale();
            return;
        }
        this.lifecycle = null;
        this.sizeResolver = null;
        this.scale = null;
    }
}
