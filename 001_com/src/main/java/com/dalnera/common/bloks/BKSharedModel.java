package com.dalnera.common.bloks;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.facebook.infer.annotation.Nullsafe;
import com.dalnera.common.lispy.lang.Expression;
import com.meta.foa.shared.IsDarkModeProvider;

import java.util.Collections;
import java.util.List;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface BKSharedModel<MODEL extends BKSharedModel> {

    /**
     * Builders from builderFromCopy start with the source model's attributes, so put overwrites
     * those values rather than starting from empty.
     */
    public static interface Builder<MODEL extends BKSharedModel> {
        MODEL build();
        void put(int attr, @Nullable Object value);
    }


    /**
     * Do not use unless you know what you are doing
     *
     * This function is only exposed to allow copying of the untyped values of this model
     */
    @Nullable Object getUnsafeUntypedAttribute(int key);


    @Nullable String getString(int key);
    String getString(int key, @Nullable String defaultValue);
    boolean getBoolean(int key, boolean bl);
    float getFloat(int key, float defaultValue);

    long getLong(int key, long defaultValue);
    int getInt(int key, int defaultValue);
    /**
     * Both the normal key and the dark-mode key are passed, so the choice between them can depend
     * on the given provider.
     */
    @ColorInt int getColor(IsDarkModeProvider isDarkMode, int key, int darkModeKey, @ColorInt int defaultValue);

    List<MODEL> getChildren(int key);
    <T> List<T> getList(int key);
    @Nullable MODEL getModel(int key);

    /**
     *
     * Return an expression object if (key) attribute has a lambda expression defined in the
     * model.
     */
    @Nullable Expression getExpression(int key);

    int getClientId();
    @Nullable List<Integer> getKeyPath();
    int getStyleId();
    @Nullable String getId();
    @Nullable IBloksSourceMapNode getSourceMapNode();

    interface AttributeVisitor {
        /**
         * Return true to stop computation
         */
        boolean visit(int key, Object untypedAttribute);
    }

    /**
     * Visit untyped attributes of the current model
     */
    boolean traverse(AttributeVisitor visitor);

    /**
     * Return a builder instance *pre-populated with attributes from the current model*.
     *
     * Do not assume the builder is empty at any time
     */
    Builder<MODEL> builderFromCopy();

    /**
     * getTypedList never returns null. A missing attribute yields the shared immutable empty list,
     * so callers must not add to it.
     */
    public static class Utils {
        @SuppressWarnings("unchecked") // The cast is expected to not fail
        public static <T> List<T> getTypedList(int modelKey, BKSharedModel sm) {
            // The cast below does not check element types, so a wrong T only fails later with
            // ClassCastException when an element is read.
            Object list = sm.getUnsafeUntypedAttribute(modelKey);
            //noinspection unchecked:
            return list == null ? Collections.emptyList() : (List<T>) list;
        }
    }
}
