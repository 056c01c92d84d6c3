package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A fragment's view binding (or another value made for its view, such as a pager's adapter), made on
 * first read from the fragment (or its view) and kept until the view is destroyed; then (posted after
 * the destroy callbacks) onViewDestroyed gets it and the next read makes a new one. A dialog without a
 * view keeps its binding for the fragment's life.
 */
class FragmentViewBindingProperty<F : Fragment, T : Any>(
    private val viewBinder: (F) -> T,
    private val onViewDestroyed: (T) -> Unit,
) : ReadOnlyProperty<F, T>, AppStateController, FragmentOwner {
    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        binding?.let { return it }
        val viewOwner: LifecycleOwner? = thisRef.viewLifecycleOwnerLiveData.value
        val owner: LifecycleOwner = viewOwner ?: thisRef
        val made = viewBinder(thisRef)
        binding = made
        owner.lifecycle.addObserver(AppLifecycleObserver(this))
        // A dialog without a view: its fragment manager's destroy callback releases it as well.
        if (viewOwner == null) {
            thisRef.parentFragmentManager.registerFragmentLifecycleCallbacks(WeakFragmentCallbacks(this, thisRef), false)
        }
        return made
    }

    override fun release() {
        val made = binding ?: return
        binding = null
        onViewDestroyed(made)
    }

    override fun onFragmentGone() = release()
}

/** Binding of this fragment's view, made by a bind function such as XBinding::bind. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    vbFactory: (View) -> T,
    onViewDestroyed: (T) -> Unit = {},
): FragmentViewBindingProperty<F, T> = ViewBindingDelegates.viewBinding(this, vbFactory, onViewDestroyed)

/** Binding made from the fragment itself. */
@JvmName("viewBindingFromFragment")
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    viewBinder: (F) -> T,
    onViewDestroyed: (T) -> Unit = {},
): FragmentViewBindingProperty<F, T> = ViewBindingDelegates.viewBinding(this, viewBinder, onViewDestroyed)

/** Does nothing with the binding when the view goes. */
val emptyViewBindingCallback: (ViewBinding) -> Unit = {}

object ViewBindingDelegates {
    @JvmStatic
    fun <F : Fragment, T : ViewBinding> viewBinding(
        fragment: F,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit = {},
    ): FragmentViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder, onViewDestroyed)

    @JvmStatic
    @JvmName("viewBindingOfView")
    fun <F : Fragment, T : ViewBinding> viewBinding(
        fragment: F,
        vbFactory: (View) -> T,
        onViewDestroyed: (T) -> Unit = {},
    ): FragmentViewBindingProperty<F, T> =
        FragmentViewBindingProperty({ f: F -> vbFactory(f.requireView()) }, onViewDestroyed)

    /** For the shared binder lambdas (BindingFactory, BindingFactory2) that take the fragment. */
    @JvmStatic
    @JvmName("viewBindingOfLambda")
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment, T : ViewBinding> viewBinding(
        fragment: F,
        viewBinder: (Any?) -> Any?,
        onViewDestroyed: (T) -> Unit,
    ): FragmentViewBindingProperty<F, T> =
        FragmentViewBindingProperty({ f: F -> viewBinder(f) as T }, onViewDestroyed)

    /** The way to the sign-up / log-in screen for users without an account. */
    @JvmStatic
    fun authDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_global_signUpFragment)

    @JvmStatic
    fun javaClassOf(kClass: KClass<*>): Class<*> = kClass.java

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int): Int {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index ($index) must be in 0..$size")
        }
        return index
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException("start ($start) and end ($end) must be in 0..$size, start <= end")
        }
    }

    @JvmStatic
    fun toIntArray(collection: Collection<Number>): IntArray = IntArray(collection.size).also { array ->
        collection.forEachIndexed { i, n -> array[i] = n.toInt() }
    }
}

/** Callbacks for a binding whose view is destroyed; none of the screens needs to act then. */
object ViewBindingDefaults {
    @JvmField
    val emptyCallback: (ViewBinding) -> Unit = {}

    @JvmField
    val EMPTY_CALLBACK: (ViewBinding) -> Unit = emptyCallback

    @JvmField
    val defaultCallback: (ViewBinding) -> Unit = emptyCallback

    @JvmField
    val emptyAction: (ViewBinding) -> Unit = emptyCallback

    @JvmField
    val instance: (ViewBinding) -> Unit = emptyCallback
}

/** A list row's binding, made from the holder (its itemView) on first read and kept. */
class ViewBindingDelegate<VH : RecyclerView.ViewHolder, T : ViewBinding>(
    private val viewBinder: (VH) -> T,
) : ReadOnlyProperty<VH, T> {
    private var binding: T? = null

    override fun getValue(thisRef: VH, property: KProperty<*>): T =
        binding ?: viewBinder(thisRef).also { binding = it }
}
