/*
 * Unchecked wrapper that pairs an interpreter-level BloksLispyException with an optional source
 * map node, so script errors can be traced back to Bloks source. The message, category, cause and
 * Lispy stack come from the wrapped exception, and the logging id and extra Bloks stack frames
 * come from the node. The rewrapping constructor keeps the inner BloksLispyException but swaps in
 * a new node.
 */
package com.dalnera.common.lispy.lang;

import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.bloks.sourcemapping.IBloksTraceableException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BloksScriptingException extends RuntimeException implements IBloksTraceableException {
    @Nullable
    private final IBloksSourceMapNode mSourceMapNode;

    private final BloksLispyException mException;

    public BloksScriptingException(BloksLispyException exception, @Nullable IBloksSourceMapNode node) {
        super(exception);
        mSourceMapNode = node;
        mException = exception;
    }

    public BloksScriptingException(BloksLispyException exception) {
        this(exception, null);
    }

    public BloksScriptingException(BloksScriptingException exception, @Nullable IBloksSourceMapNode node) {
        this(exception.mException, node);
    }

    @Override
    @Nullable
    public String getExceptionMessage() {
        return mException.getMessage();
    }

    @Override
    @Nullable
    public String getLoggingId() {
        IBloksSourceMapNode node = mSourceMapNode;
        if (node == null) {
            return null;
        }

        return node.getLoggingId();
    }

    @Override
    public List<String> getBloksStackTrace() {
        List<String> stack = new ArrayList<>();
        // The combined trace lists the Lispy frames first and then the node's Bloks frames; with
        // no node, or when the node returns a null list, only the Lispy frames appear.
        stack.addAll(mException.getLispyStackTrace());

        IBloksSourceMapNode node = mSourceMapNode;
        if (node == null) {
            return stack;
        }

        List<String> bloksStack = node.getBloksStackTrace();
        if (bloksStack != null) {
            for (String loc : bloksStack) {
                stack.add(loc);
            }
        }

        return stack;
    }

    @Override
    @Nullable
    public Throwable getNativeException() {
        return mException.getCause();
    }

    public String getNativeStackTrace() {
        Throwable cause = getNativeException();
        if (cause == null) {
            return null;
        }

        StringWriter w = new StringWriter();
        // The cause's stack trace is printed into a string buffer, and try-with-resources closes
        // the PrintWriter, which flushes it before toString reads the buffer.
        try (PrintWriter pw = new PrintWriter(w)) {
            cause.printStackTrace(pw);
        }

        return w.toString();
    }

    /**
     * The wrapped BloksLispyException itself is skipped and its own cause is returned, matching
     * getNativeException.
     */
    @Override
    public Throwable getCause() {
        return mException.getCause();
    }

    public String getCategory() {
        return mException.getCategory();
    }
}
