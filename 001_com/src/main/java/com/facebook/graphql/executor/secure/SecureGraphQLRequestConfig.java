/*
 * Immutable value object that holds an optional relative URI prefix and a flag saying whether a
 * secure graph URI is required. The constructor is private, so instances are made only through the
 * nested Builder. A Builder can start empty, from any SecureGraphQLRequestConfigSpec, or from an
 * existing instance, and its setters return the builder for chaining. build copies the builder's
 * current fields into final fields. equals and hashCode both use the two fields, so configs built
 * with the same values are interchangeable as map keys.
 */
package com.facebook.graphql.executor.secure;

import com.facebook.annotationprocessors.modelgen.iface.ModelgenUtils;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.redex.annotations.ImmutableGetter;

import org.jetbrains.annotations.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class SecureGraphQLRequestConfig implements SecureGraphQLRequestConfigSpec {
    @Override
    @ImmutableGetter
    @Nullable
    public String getRelativeUriPrefix() {
        return this.mRelativeUriPrefix;
    }

    @Override
    @ImmutableGetter
    public boolean getRequiresSecureGraphUri() {
        return this.mRequiresSecureGraphUri;
    }

    /**
     * Fields are read once here, so setters called on the builder after build do not change the
     * built instance.
     */
    private SecureGraphQLRequestConfig(Builder builder) {
        this.mRelativeUriPrefix = builder.mRelativeUriPrefix;
        this.mRequiresSecureGraphUri = builder.mRequiresSecureGraphUri;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check means another SecureGraphQLRequestConfigSpec implementation is
        // never equal to this one, even when its getters return the same values.
        if (!(other instanceof SecureGraphQLRequestConfig)) {
            return false;
        }

        SecureGraphQLRequestConfig that = (SecureGraphQLRequestConfig) other;
        if (!ModelgenUtils.equal(this.mRelativeUriPrefix, that.mRelativeUriPrefix)) {
            return false;
        }
        if (!(this.mRequiresSecureGraphUri == that.mRequiresSecureGraphUri)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the prefix and then the flag into a seed of 1; it must use the same fields as
        // equals so that equal configs hash alike.
        int hash = 1;
        hash = ModelgenUtils.processHashCode(hash, this.mRelativeUriPrefix);
        hash = ModelgenUtils.processHashCode(hash, this.mRequiresSecureGraphUri);
        return hash;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder builderFrom(SecureGraphQLRequestConfigSpec source) {
        return new Builder(source);
    }

    /**
     * A null source gives an empty builder instead of reaching the copying constructor's not-null
     * check.
     */
    public static Builder builderFromOrNew(
            @javax.annotation.Nullable SecureGraphQLRequestConfigSpec source) {
        if (source != null) {
            return builderFrom(source);
        }

        return newBuilder();
    }

    /**
     * The varargs argument is ignored; the builder is filled with a fixed sample prefix and true
     * so that both fields differ from the Builder defaults.
     */
    public static Builder newCompleteObjectBuilderForUnitTestsOnly(
            String... unusedArgDoNotUseOnlyForValuesToBeSupplied) {
        Builder builder = new Builder();
        builder.setRelativeUriPrefix("relativeUriPrefix");
        builder.setRequiresSecureGraphUri(true);

        return builder;
    }

    @Nullable private final String mRelativeUriPrefix;
    private final boolean mRequiresSecureGraphUri;

    public static final class Builder {
        /**
         * Defaults are no prefix and no secure URI requirement.
         */
        private Builder() {
            this.mRelativeUriPrefix = null;

            this.mRequiresSecureGraphUri = false;
        }

        private Builder(SecureGraphQLRequestConfigSpec source) {
            ModelgenUtils.checkNotNull(source);
            // An instance of this class is copied field by field; any other spec is read through
            // its getters and the public setters.
            if (source instanceof SecureGraphQLRequestConfig) {
                SecureGraphQLRequestConfig sourceImmutableSubclassInstance =
                        (SecureGraphQLRequestConfig) source;
                this.mRelativeUriPrefix = sourceImmutableSubclassInstance.mRelativeUriPrefix;
                this.mRequiresSecureGraphUri = sourceImmutableSubclassInstance.mRequiresSecureGraphUri;
            } else {
                setRelativeUriPrefix(source.getRelativeUriPrefix());
                setRequiresSecureGraphUri(source.getRequiresSecureGraphUri());
            }
        }

        public SecureGraphQLRequestConfig build() {
            return new SecureGraphQLRequestConfig(this);
        }

        public Builder setRelativeUriPrefix(@Nullable String relativeUriPrefix) {
            this.mRelativeUriPrefix = relativeUriPrefix;

            return this;
        }

        public Builder setRequiresSecureGraphUri(boolean requiresSecureGraphUri) {
            this.mRequiresSecureGraphUri = requiresSecureGraphUri;

            return this;
        }

        @Nullable private String mRelativeUriPrefix;
        private boolean mRequiresSecureGraphUri;
    }
}
