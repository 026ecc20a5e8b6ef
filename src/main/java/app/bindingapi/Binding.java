package app.bindingapi;

import androidx.viewbinding.ViewBinding;

/**
 * A hand-written view binding: it holds the views of one layout and hands out its root.
 */
public interface Binding extends ViewBinding {
}
