/*
 * Runs the built-in calls of a small Lisp-like expression language and passes every other call
 * name to a host environment. evaluate offers each call to ten handler groups in a fixed order.
 * Each group switches on the call name, evaluates only the argument nodes it needs through
 * LispyInterpreter.evaluateNode, and returns either a value or the shared UNHANDLED marker. If
 * every group declines, evaluate parses the name into an identifier, evaluates all arguments,
 * calls the environment, may report the call to a tracing listener, and turns unexpected
 * exceptions into a named interpreter error. The built-ins cover list, map and string access,
 * arithmetic in double, 32-bit and 64-bit forms, comparisons, bit operations, cloning and a
 * numbered runtime-function dispatch.
 */
package com.dalnera.common.lispy.lang;

import com.facebook.annotations.DoNotInline;
import com.dalnera.common.lispy.ext.BloksInterpreterLispyInstructionListener;
import com.dalnera.common.lispy.minification.LispyMinificationMap;
import com.dalnera.common.lispy.mins.Preconditions;
import com.dalnera.common.lispy.mins.SimpleDtoa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;

public class SimplifiedLispyExtensions {
    /**
     * Marker that no handler can produce as a result, null included. Several handlers (Remove,
     * Put, VectorAppend, DelByVal) really return null, so a group declines a name by returning
     * this object, and evaluate tests for it by identity.
     */
    private static final Object UNHANDLED = new Object();

    // Tries each built-in handler group in turn; calls none of them handle go to the bridged environment.
    @Nullable
    static Object evaluate(
            final LispyCall call,
            final Arguments arguments,
            final InterpreterEnvironment env,
            final BloksLispyInterpreterState state,
            final @Nullable Integer offset) {
        final String name = call.getName();
        // name and argNodes are read here only for the bridged path below; each handler group
        // reads them again from the call itself.
        final List<Object> argNodes = call.getArguments();

        Object handlerResult;
        // Each built-in name appears in exactly one group, so the order of these calls only sets
        // how many switches run before a match. A name added to two groups would be served only by
        // the earlier one.
        handlerResult = SimplifiedLispyExtensions.eval0(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval1(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval2(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval3(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval4(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval5(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval6(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval7(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval8(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }
        handlerResult = SimplifiedLispyExtensions.eval9(call, arguments, env, state, offset);
        if (handlerResult != UNHANDLED) {
            return handlerResult;
        }

        // Reached only for names that no group recognised. The name is parsed before the try
        // block, so an exception from parsing is not turned into the bridged-signature error
        // below.
        final LispyInterpreterIdentifier id = LispyInterpreterIdentifier.Companion.parseLispyIdentifier(name);
        try {
            final Arguments.Builder argumentsBuilder = new Arguments.Builder();
            // Every argument node is evaluated here, left to right, before the environment sees
            // any of them. The built-in handlers evaluate only what they need, but on this path
            // all side effects in the arguments happen even if the bridged function ignores some
            // values. Argument i goes to builder slot i.
            for (int i = 0; i < argNodes.size(); ++i) {
                argumentsBuilder.setArgument(i, LispyInterpreter.evaluateNode(argNodes.get(i), arguments, env, state));
            }
            final Arguments builtArguments = argumentsBuilder.build();
            final Object result = env.evaluate(id, builtArguments);
            final BloksInterpreterLispyInstructionListener listener =
                    env.getLispyInstructionListener();
            // Tracing reports only minified-signature identifiers. Function-table and other
            // identifiers are evaluated the same way but get no listener callback. The listener
            // receives the call's own offset, while the errors below use the offset passed to this
            // method.
            if (listener != null && listener.isTracingEnabled()) {
                if (id instanceof LispyInterpreterIdentifier.MinifiedSignature) {
                    listener.onBridgedFunction(
                            ((LispyInterpreterIdentifier.MinifiedSignature) id).getId(),
                            builtArguments.loadAllArguments(),
                            result,
                            call.getOffset(),
                            env);
                }
            }
            return result;
        } catch (final LispyException e) {
            throw e;
        } catch (final Exception e) {
            // The reported name comes from the identifier kind. A minified id is mapped back
            // through LispyMinificationMap to its unminified style id. A function-table id becomes
            // "#" followed by its table id, so table id 42 is reported as "#42". Any other kind is
            // reported as "unknown", in both the name and the message.
            final String extensionName;
            if (id instanceof LispyInterpreterIdentifier.MinifiedSignature) {
                extensionName = LispyMinificationMap.getUnminifiedStyleId(
                        ((LispyInterpreterIdentifier.MinifiedSignature) id).getId());
            } else if (id instanceof LispyInterpreterIdentifier.FunctionTableIdentifier) {
                extensionName = "#" + ((LispyInterpreterIdentifier.FunctionTableIdentifier) id).getFtId();
            } else {
                extensionName = null;
            }
            LispyExtensions.raiseBridgedSignatureError(
                    e,
                    extensionName != null ? extensionName : "unknown",
                    "extension '" + (extensionName != null ? extensionName : "unknown") + "' threw an exception: " + e.getMessage(),
                    state,
                    offset);
            return null;
        }
    }

    /**
     * List-oriented built-ins: Remove, Get, Append, Put, PutByVal and Update. Get reads from
     * lists, maps and strings. Put and Update write to lists or maps. Remove and Append need a
     * list. Any other name returns UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval0(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            case "bk.action.array.Remove": {
                // Both operands are evaluated before any type check, so side effects in the index
                // expression happen even when the container is rejected.
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!(lhs instanceof List)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "arg1", "array", state, offset);
                }
                // validateListIndex screens the raw index value before getInt32Value narrows it.
                // No upper-bound comparison is made here; arrayRemove receives the narrowed index
                // as is.
                if (!LispyUtils.validateListIndex(rhs)) {
                    LispyExtensions.raiseOutOfBoundsArrayIndexError(rhs, (List<?>) lhs, state, offset);
                }
                LispyExtensions.arrayRemove((List<?>) lhs, LispyUtils.getInt32Value(rhs));
                return null;
            }
            case "bk.action.array.Get": {
                final Object lhs = LispyInterpreter.evaluateNode(call.getArguments().get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(call.getArguments().get(1), arguments, env, state);
                // A string is indexed like an array of UTF-16 code units and yields the unit's
                // numeric code, not a one-character string: "AB" at index 1 gives 66.
                if (lhs instanceof String) {
                    if (!LispyUtils.validateListIndex(rhs)) {
                        // A non-Number index is reported as -1, because there is no int value to
                        // show in the error.
                        LispyExtensions.raiseOutOfBoundsStringIndexError(
                                rhs instanceof Number ? ((Number) rhs).intValue() : -1,
                                (String) lhs,
                                state,
                                offset);
                    }
                    String str = (String) lhs;
                    int strIndex = LispyUtils.getInt32Value(rhs);
                    // The upper bound is compared against the length separately: for "abc", index
                    // 3 raises an out-of-bounds error and index 2 returns 99.
                    if (strIndex >= str.length()) {
                        LispyExtensions.raiseOutOfBoundsStringIndexError(strIndex, (String) lhs, state, offset);
                    }
                    return LispyUtils.makeNumber((int) str.charAt(strIndex));
                } else if (lhs instanceof List) {
                    if (!LispyUtils.validateListIndex(rhs)) {
                        LispyExtensions.raiseOutOfBoundsArrayIndexError(rhs, (List<?>) lhs, state, offset);
                    }
                    List list = (List) lhs;
                    int index = LispyUtils.getInt32Value(rhs);
                    // The same upper-bound check for lists. On a two-element list, index 2 raises
                    // the interpreter's array-index error instead of letting List.get throw
                    // IndexOutOfBoundsException.
                    if (index >= list.size()) {
                        LispyExtensions.raiseOutOfBoundsArrayIndexError(index, list, state, offset);
                    }
                    return list.get(index);
                } else if (lhs instanceof Map) {
                    Map map = (Map) lhs;
                    Object val = map.get(rhs);
                    // get returns null both for a key mapped to null and for an absent key, so
                    // containsKey tells them apart. On {k: null}, k returns null, while a missing
                    // key raises an out-of-bounds map error. map.Get instead returns null for a
                    // missing key.
                    if (val == null && !map.containsKey(rhs)) {
                        LispyExtensions.raiseOutOfBoundsMapIndexError(rhs, state, offset);
                    }
                    return val;
                }

                LispyExtensions.raiseInvalidArgType(lhs, "container", "array, map, or string", state, offset);
            }
            case "bk.action.array.Append": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!(lhs instanceof List)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "array", "array", state, offset);
                }
                // Append does not change its input. It copies the list into a new ArrayList, adds
                // rhs to the copy and returns the copy: appending 3 to [1, 2] returns a new [1, 2,
                // 3] and the original stays [1, 2]. VectorAppend in eval9 changes the list in
                // place.
                final ArrayList list = new ArrayList<>((List) lhs);
                list.add(rhs);
                return list;
            }
            // Put and PutByVal share one body and behave differently only when the container
            // refuses a write. Both return null.
            case "bk.action.array.Put":
            case "bk.action.mins.PutByVal": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(2), arguments, env, state);
                try {
                    if (lhs instanceof List) {
                        final List list = (List) lhs;
                        final int size = list.size();
                        if (!LispyUtils.validateListIndex(rhs)) {
                            LispyExtensions.raiseOutOfBoundsArrayIndexError(rhs, list, state, offset);
                        }
                        int index = LispyUtils.getInt32Value(rhs);
                        // Writing one slot past the end appends, so a list can grow by one element
                        // per call. On [a, b], index 2 appends x to give [a, b, x], index 1
                        // replaces b, and index 3 raises.
                        if (index > size) {
                            LispyExtensions.raiseOutOfBoundsArrayIndexError(index, list, state, offset);
                        } else if (index == size) {
                            list.add(val);
                        } else {
                            list.set(index, Preconditions.allowNull(val));
                        }
                    } else if (lhs instanceof Map) {
                        final Map map = (Map) lhs;
                        // Map writes accept any key, including null and non-string values, and
                        // overwrite an existing entry for an equal key.
                        map.put(rhs, val);
                    } else {
                        LispyExtensions.raiseInvalidArgType(lhs, "container", "array or map", state, offset);
                    }
                } catch (final UnsupportedOperationException ignored) {
                    if ("bk.action.mins.PutByVal".equals(name)) {
                        LispyExtensions.raiseInvalidContainerOperation(lhs, state, offset);
                    }
                }

                return null;
            }
            case "bk.action.array.Update": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object indices = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                final Object values = LispyInterpreter.evaluateNode(argNodes.get(2), arguments, env, state);

                // Update pairs indices[i] with values[i]. Both must be lists of the same length,
                // and these checks run before the target is touched.
                if (!(indices instanceof List)) {
                    LispyExtensions.raiseInvalidArgType(indices, "indices", "array", state, offset);
                }
                if (!(values instanceof List)) {
                    LispyExtensions.raiseInvalidArgType(values, "values", "array", state, offset);
                }

                List<?> indicesList = (List<?>) indices;
                List<?> valuesList = (List<?>) values;

                if (indicesList.size() != valuesList.size()) {
                    LispyExtensions.raiseMalformattedLispyError(
                            "Number of indices and values must be the same",
                            state,
                            offset);
                }

                // The whole update runs inside one try. If the container refuses a write,
                // UnsupportedOperationException ends the loop without an error, pairs already
                // written stay in place, and the handler still returns null.
                try {
                    if (lhs instanceof List) {
                        final List lhsList = (List) lhs;
                        for (int i = 0; i < indicesList.size(); ++i) {
                            // The size is read again on every pass because an append changes where
                            // the next append can go. On [a, b] with indices [2, 3] and values [x,
                            // y], index 2 appends x, the size becomes 3, and index 3 then appends
                            // y.
                            final int size = lhsList.size();

                            Object indexObj = indicesList.get(i);
                            // Unlike Put, each index must be a Number before validateListIndex is
                            // consulted, so a non-numeric index raises a type error rather than an
                            // index error.
                            if (!(indexObj instanceof Number)) {
                                LispyExtensions.raiseInvalidArgType(indexObj, "index", "number", state, offset);
                            }
                            if (!LispyUtils.validateListIndex(indexObj)) {
                                LispyExtensions.raiseOutOfBoundsArrayIndexError(indexObj, lhsList, state, offset);
                            }
                            int index = LispyUtils.getInt32Value(indexObj);
                            if (index > size) {
                                LispyExtensions.raiseOutOfBoundsArrayIndexError(index, lhsList, state, offset);
                            } else if (index == size) {
                                lhsList.add(valuesList.get(i));
                            } else {
                                lhsList.set(index, Preconditions.allowNull(valuesList.get(i)));
                            }
                        }
                    } else if (lhs instanceof Map) {
                        final Map map = (Map) lhs;
                        // For maps, the index entries are used directly as keys. A repeated key
                        // ends up with the value from its last occurrence: indices [k, k] with
                        // values [1, 2] leave k mapped to 2.
                        for (int i = 0; i < indicesList.size(); ++i) {
                            Object indexObj = indicesList.get(i);
                            map.put(indexObj, valuesList.get(i));
                        }
                    } else {
                        LispyExtensions.raiseInvalidArgType(lhs, "lhs", "array or map", state, offset);
                    }
                } catch (final UnsupportedOperationException ignored) {
                }

                return null;
            }
        }

        return UNHANDLED;
    }

    /**
     * Length for arrays and strings, array construction, and binding extra arguments to a function
     * value. Any other name returns UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval1(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            // Both Length names accept any of the three containers: string length in UTF-16 units,
            // list size, or map entry count. The count is returned as a boxed int directly,
            // without going through makeNumber.
            case "bk.action.array.Length":
            case "bk.action.string.Length": {
                final Object arg0 = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (arg0 instanceof String) {
                    return ((String) arg0).length();
                } else if (arg0 instanceof List) {
                    return ((List) arg0).size();
                } else if (arg0 instanceof Map) {
                    return ((Map) arg0).size();
                } else {
                    LispyExtensions.raiseInvalidArgType(arg0, "container", "array, map, or string", state, offset);
                }
            }
            case "bk.action.array.Make": {
                // Elements are evaluated in call order and collected into a new mutable ArrayList,
                // so Put or VectorAppend can change the result later. With no arguments the result
                // is an empty list.
                List<Object> evaluatedArgs = new ArrayList<>(argNodes.size());
                for (int i = 0; i < argNodes.size(); i++) {
                    evaluatedArgs.add(LispyInterpreter.evaluateNode(argNodes.get(i), arguments, env, state));
                }
                return evaluatedArgs;
            }
            case "bk.action.function.BindWithArrayV2": {
                // [func_obj_value, [additional_args]]
                Object funcArg = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                Object boundArgs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);

                // The first value must be a Function wrapper; its expression is unwrapped further
                // down so the extra arguments can be bound to it.
                if (!(funcArg instanceof Function)) {
                    LispyExtensions.raiseInvalidArgType(funcArg, "lambda", "lambda", state, offset);
                }
                if (boundArgs == null) {
                    // Not binding any args, return early.
                    return funcArg;
                }
                if (!(boundArgs instanceof List)) {
                    LispyExtensions.raiseInvalidArgType(boundArgs, "args", "array", state, offset);
                }

                List<Object> bindArgs = (List<Object>) boundArgs;
                if (bindArgs.isEmpty()) {
                    // Not binding any args, return early.
                    return funcArg;
                }

                // A non-empty argument list is bound to the unwrapped expression, and the bound
                // expression is wrapped in a new Function. The null and empty cases above return
                // the same function object that was passed in.
                Expression expression = Function.unwrap(funcArg);

                return new Function(expression.bind(bindArgs));
            }
        }

        return UNHANDLED;
    }

    /**
     * Map built-ins: Get, Make, Remove and Update. Any other name returns UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval2(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            case "bk.action.map.Get": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                // map.Get also accepts a list. Unlike array.Get, an index at or past the end
                // yields null instead of an error: on [a, b], index 5 returns null. A value
                // rejected by validateListIndex still raises.
                if (lhs instanceof List) {
                    if (!LispyUtils.validateListIndex(rhs)) {
                        LispyExtensions.raiseOutOfBoundsArrayIndexError(rhs, (List<?>) lhs, state, offset);
                    }
                    int index = LispyUtils.getInt32Value(rhs);
                    List list = (List) lhs;
                    if (index >= list.size()) {
                        return null;
                    }
                    return list.get(index);
                } else if (lhs instanceof Map) {
                    // A missing key and a key mapped to null both give null here. GetByValOr and
                    // array.Get are the handlers that tell the two apart.
                    return ((Map) lhs).get(rhs);
                } else {
                    LispyExtensions.raiseInvalidArgType(lhs, "container", "array or map", state, offset);
                }
            }
            case "bk.action.map.Make": {
                // Keys and values come as two parallel lists of equal length. The result is a
                // HashMap, so its iteration order does not follow the key list. A repeated key
                // keeps the value from its last position: keys [a, a] with values [1, 2] give {a:
                // 2}.
                final HashMap map = new HashMap();
                final Object keys = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object values = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!(keys instanceof List)) {
                    LispyExtensions.raiseInvalidArgType(keys, "keys", "array", state, offset);
                }
                if (!(values instanceof List)) {
                    LispyExtensions.raiseInvalidArgType(values, "values", "array", state, offset);
                }
                List<?> keysList = (List<?>) keys;
                List<?> valuesList = (List<?>) values;

                if (keysList.size() != valuesList.size()) {
                    LispyExtensions.raiseMalformattedLispyError(
                            "Number of keys and values must be the same",
                            state,
                            offset);
                }

                for (int i = 0; i < keysList.size(); ++i) {
                    map.put(keysList.get(i), valuesList.get(i));
                }
                return map;
            }
            case "bk.action.map.Remove": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);

                if (!(lhs instanceof Map)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "map", "map", state, offset);
                }

                // Removing an absent key does nothing. A map that refuses removal is ignored
                // without an error and the call still returns null; DelByVal raises on such a map.
                try {
                    ((Map) lhs).remove(rhs);
                } catch (final UnsupportedOperationException ignored) {
                }
                return null;
            }
            case "bk.action.map.Update": {
                final Object map = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object mapOther = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);

                if (!(map instanceof Map)) {
                    LispyExtensions.raiseInvalidArgType(map, "target", "map", state, offset);
                }
                if (!(mapOther instanceof Map)) {
                    LispyExtensions.raiseInvalidArgType(mapOther, "source", "map", state, offset);
                }
                // Every entry of the source is copied into the target in place, overwriting keys
                // the target already has: {a: 1, b: 2} updated with {b: 3} becomes {a: 1, b: 3}. A
                // target that refuses writes is left alone without an error.
                try {
                    ((Map) map).putAll((Map) mapOther);
                } catch (final UnsupportedOperationException ignored) {
                }

                return null;
            }
        }

        return UNHANDLED;
    }

    /**
     * Addition, multiplication, subtraction and f32 conversion. The f32 and i32 names share
     * double-based bodies. The i64 names convert through toInt64 and use Java long arithmetic. Any
     * other name returns UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval3(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            // Concatenation happens only when both operands are strings. A string paired with a
            // number fails the numeric check instead: "a" and 1 raise an invalid lhs error rather
            // than produce "a1".
            case "bk.action.string.Concat":
            case "bk.action.f32.Add":
            case "bk.action.i32.Add": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (lhs instanceof String && rhs instanceof String) {
                    return (String) lhs + (String) rhs;
                }
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // i32 addition is done in double, so 2147483647 + 1 gives 2147483648.0 before
                // makeNumber, instead of wrapping to a negative value as Java int addition would.
                return LispyUtils.makeNumber(LispyUtils.getDoubleValue(lhs) + LispyUtils.getDoubleValue(rhs));
            }
            case "bk.action.i64.Add": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // i64 addition uses Java long arithmetic, which wraps without an error:
                // Long.MAX_VALUE plus 1 gives Long.MIN_VALUE. The sum is returned as a boxed Long,
                // without makeNumber.
                return LispyExtensions.toInt64(lhs, state, offset) + LispyExtensions.toInt64(rhs, state, offset);
            }
            case "bk.action.f32.Mul":
            case "bk.action.i32.Mul": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // Like Add, i32 multiplication is done in double, so large products do not wrap.
                // IMul in eval6 is the variant that wraps at 32 bits.
                return LispyUtils.makeNumber(LispyUtils.getDoubleValue(lhs) * LispyUtils.getDoubleValue(rhs));
            }
            case "bk.action.i64.Mul": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // Long multiplication wraps on overflow: 4294967296 times 4294967296 gives 0.
                return LispyExtensions.toInt64(lhs, state, offset) * LispyExtensions.toInt64(rhs, state, offset);
            }
            case "bk.action.f32.Sub":
            case "bk.action.i32.Sub": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // Subtraction in double, with the same typing rules as Add but without the string
                // case.
                return LispyUtils.makeNumber(LispyUtils.getDoubleValue(lhs) - LispyUtils.getDoubleValue(rhs));
            }
            case "bk.action.i64.Sub": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // Long subtraction wraps: Long.MIN_VALUE minus 1 gives Long.MAX_VALUE.
                return LispyExtensions.toInt64(lhs, state, offset) - LispyExtensions.toInt64(rhs, state, offset);
            }
            case "bk.action.f32.Convert": {
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (!LispyUtils.isNumeric(val)) {
                    LispyExtensions.raiseInvalidArgType(val, "value", "number", state, offset);
                }
                // The value is checked to be numeric and rebuilt through makeNumber from its
                // double value; no narrowing to a 32-bit float happens in this code.
                return LispyUtils.makeNumber(LispyUtils.getDoubleValue(val));
            }
        }

        return UNHANDLED;
    }

    /**
     * Division and the Gt, Lt and Eq comparisons that the f32, i32 and i64 names share. Any other
     * name returns UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval4(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            case "bk.action.i32.Div": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // The quotient is formed in double and then passed to trunc: 7 and 2 give 3.5
                // before trunc. No zero check is made here. A zero divisor makes the double
                // division yield Infinity or NaN, and trunc receives that.
                return LispyUtils.makeNumber(LispyExtensions.trunc(LispyUtils.getDoubleValue(lhs) / LispyUtils.getDoubleValue(rhs)));
            }
            case "bk.action.f32.Div": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // f32 division keeps the fraction: 7 and 2 give 3.5. Division by zero yields
                // Infinity, -Infinity or NaN rather than an error.
                return LispyUtils.makeNumber(LispyUtils.getDoubleValue(lhs) / LispyUtils.getDoubleValue(rhs));
            }
            case "bk.action.i64.Div": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // The divisor is converted and checked for zero before the dividend is converted.
                // Long division truncates toward zero, so -7 and 2 give -3, and Long.MIN_VALUE
                // divided by -1 overflows back to Long.MIN_VALUE.
                final long l2 = LispyExtensions.toInt64(rhs, state, offset);
                if (l2 == 0) {
                    LispyExtensions.raiseDivisionByZeroError(state, offset);
                }
                return LispyExtensions.toInt64(lhs, state, offset) / l2;
            }
            case "bk.action.f32.Gt":
            case "bk.action.i32.Gt":
            case "bk.action.i64.Gt": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);

                // Two Longs are compared as longs because converting to double can merge
                // neighbouring values above 2^53. 9007199254740993 and 9007199254740992 both
                // become 9007199254740992.0, so a double comparison would find neither greater.
                if (lhs instanceof Long && rhs instanceof Long) {
                    return ((Long) lhs).longValue() > ((Long) rhs).longValue();
                }
                // Two strings compare lexicographically by UTF-16 code unit, so "Z" sorts before
                // "a" (90 against 97) and "ab" is greater than "a". A string paired with a number
                // is not a string pair and fails the numeric check below.
                if (lhs instanceof String && rhs instanceof String) {
                    return ((String) lhs).compareTo((String) rhs) > 0;
                }
                // Every other pairing, including a Long with an Integer or a double, is compared
                // as doubles once both sides are checked to be numeric.
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                return LispyUtils.getDoubleValue(lhs) > LispyUtils.getDoubleValue(rhs);
            }
            case "bk.action.f32.Lt":
            case "bk.action.i32.Lt":
            case "bk.action.i64.Lt": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                // Lt uses the same three tiers as Gt with the comparison reversed: exact for two
                // Longs, lexicographic for two strings, double otherwise.
                if (lhs instanceof Long && rhs instanceof Long) {
                    return ((Long) lhs).longValue() < ((Long) rhs).longValue();
                }
                if (lhs instanceof String && rhs instanceof String) {
                    return ((String) lhs).compareTo((String) rhs) < 0;
                }
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                return LispyUtils.getDoubleValue(lhs) < LispyUtils.getDoubleValue(rhs);
            }
            case "bk.action.f32.Eq":
            case "bk.action.i32.Eq":
            case "bk.action.i64.Eq": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                // Eq makes no type check and defers to LispyUtils.equals, so containers, strings,
                // null or mixed types can be compared without raising.
                return LispyUtils.equals(lhs, rhs);
            }
        }

        return UNHANDLED;
    }

    /**
     * Int conversion, random numbers, i32 remainder and bitwise And/Or, and i64 conversion. Any
     * other name returns UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval5(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            case "bk.action.i32.Convert": {
                final Object v = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (!LispyUtils.isNumeric(v)) {
                    LispyExtensions.raiseInvalidArgType(v, "lhs", "number", state, offset);
                }
                // The narrowed int is returned boxed, without makeNumber.
                return LispyUtils.getInt32Value(v);
            }
            case "bk.action.i32.Rand": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "min", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "max", "number", state, offset);
                }
                // The value before trunc is min + r * (max - min), with r in [0, 1) from
                // ThreadLocalRandom. With min 1 and max 5 it lies in [1.0, 5.0). If max is below
                // min the difference is negative and the range runs downward from min; equal
                // bounds always give min.
                final double min = LispyUtils.getDoubleValue(lhs);
                final double diff = LispyUtils.getDoubleValue(rhs) - min;

                return LispyUtils.makeNumber(LispyExtensions.trunc(min + ThreadLocalRandom.current().nextDouble() * diff));
            }
            case "bk.action.i32.Mod": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // The remainder is taken on doubles, and its sign follows the dividend: -7 and 3
                // give -1.0, while 7 and -3 give 1.0. A zero divisor produces NaN rather than an
                // error, unlike Int64Mod.
                return LispyUtils.makeNumber(LispyExtensions.trunc(LispyUtils.getDoubleValue(lhs) % LispyUtils.getDoubleValue(rhs)));
            }
            case "bk.action.i32.And": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // Both operands are narrowed to 32-bit ints before the bitwise AND: 6 and 3 give
                // 2.
                return LispyUtils.makeNumber(LispyExtensions.trunc(LispyUtils.getInt32Value(lhs) & LispyUtils.getInt32Value(rhs)));
            }
            case "bk.action.i32.Or": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // Both operands are narrowed to 32-bit ints before the bitwise OR: 6 and 3 give 7.
                return LispyUtils.makeNumber(LispyExtensions.trunc(LispyUtils.getInt32Value(lhs) | LispyUtils.getInt32Value(rhs)));
            }
            case "bk.action.i64.Convert": {
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (!LispyUtils.isNumeric(val)) {
                    LispyExtensions.raiseInvalidArgType(val, "value", "number", state, offset);
                }
                // Unlike the other i64 handlers, this one passes true as the extra argument of
                // toInt64.
                return LispyExtensions.toInt64(val, true, state, offset);
            }
        }

        return UNHANDLED;
    }

    /**
     * Bitwise and logical negation, boolean And/Or, truncation, and 32-bit bitwise, shift and
     * multiply operations. Any other name returns UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval6(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            case "bk.action.mins.Int64Not": {
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (!LispyUtils.isNumeric(val)) {
                    LispyExtensions.raiseInvalidArgType(val, "value", "number", state, offset);
                }
                // 64-bit complement, returned as a boxed Long: 0 gives -1 and 5 gives -6.
                return ~LispyExtensions.toInt64(val, state, offset);
            }
            case "bk.action.bool.Not": {
                // Not accepts any value, not only booleans, and negates the truthiness that toBool
                // assigns to it.
                return !LispyUtils.toBool(LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state));
            }
            case "bk.action.bool.And": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // bool.And requires numeric operands and combines them bitwise, not logically. 2
                // and 1 give 2 & 1 = 0 before toBool, although both are nonzero; 3 and 1 give 1.
                return LispyUtils.toBool(LispyUtils.makeNumber(LispyExtensions.trunc(LispyUtils.getInt32Value(lhs) & LispyUtils.getInt32Value(rhs))));
            }
            case "bk.action.bool.Or": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // bool.Or likewise combines bitwise before toBool: 2 and 1 give 3.
                return LispyUtils.toBool(LispyUtils.makeNumber(LispyExtensions.trunc(LispyUtils.getInt32Value(lhs) | LispyUtils.getInt32Value(rhs))));
            }
            case "bk.action.mins.Trunc": {
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (!LispyUtils.isNumeric(val)) {
                    LispyExtensions.raiseInvalidArgType(val, "value", "number", state, offset);
                }
                // The value is read as a double, passed through trunc and rebuilt with makeNumber.
                return LispyUtils.makeNumber(LispyExtensions.trunc(LispyUtils.getDoubleValue(val)));
            }
            case "bk.action.mins.BinNot": {
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (!LispyUtils.isNumeric(val)) {
                    LispyExtensions.raiseInvalidArgType(val, "value", "number", state, offset);
                }
                // 32-bit complement handed to makeNumber: 5 gives -6 and 0 gives -1.
                return LispyUtils.makeNumber(~LispyUtils.getInt32Value(val));
            }
            case "bk.action.mins.BinAsr": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // The arithmetic right shift keeps the sign bit and uses only the low five bits of
                // the count: -8 shifted by 1 gives -4, and a count of 33 shifts by 1.
                return LispyUtils.getInt32Value(lhs) >> (LispyUtils.getInt32Value(rhs) & 31);
            }
            case "bk.action.mins.BinShl": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // The 32-bit left shift wraps: 1 shifted by 31 gives -2147483648. The result is
                // returned as a boxed Integer without makeNumber.
                return LispyUtils.getInt32Value(lhs) << (LispyUtils.getInt32Value(rhs) & 31);
            }
            case "bk.action.mins.BinShr": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // The logical shift result is widened to long and masked with 0xFFFFFFFF so it
                // reads as an unsigned 32-bit value. -1 shifted by 0 gives 4294967295 rather than
                // -1, and -1 shifted by 28 gives 15.
                return LispyUtils.makeNumber((long) (LispyUtils.getInt32Value(lhs) >>> (LispyUtils.getInt32Value(rhs) & 31)) & 0xFFFFFFFFL);
            }
            case "bk.action.mins.BinXor": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // XOR on the two narrowed 32-bit ints, returned boxed: 5 and 3 give 6.
                return LispyUtils.getInt32Value(lhs) ^ LispyUtils.getInt32Value(rhs);
            }
            case "bk.action.mins.IMul": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // IMul multiplies as 32-bit ints with wraparound, unlike i32.Mul, which uses
                // double. 65536 times 65536 gives 0, and 46341 times 46341 gives -2147479015.
                return LispyUtils.getInt32Value(lhs) * LispyUtils.getInt32Value(rhs);
            }
        }

        return UNHANDLED;
    }

    /**
     * 64-bit bitwise, shift and remainder operations, plus Ge and Le. Any other name returns
     * UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval7(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            // And, Or and Xor each convert both operands with toInt64 and return the combined bits
            // as a boxed Long: 12 and 10 give 8, 14 and 6 respectively.
            case "bk.action.mins.Int64And": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                return LispyExtensions.toInt64(lhs, state, offset) & LispyExtensions.toInt64(rhs, state, offset);
            }
            case "bk.action.mins.Int64Or": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                return LispyExtensions.toInt64(lhs, state, offset) | LispyExtensions.toInt64(rhs, state, offset);
            }
            case "bk.action.mins.Int64Xor": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                return LispyExtensions.toInt64(lhs, state, offset) ^ LispyExtensions.toInt64(rhs, state, offset);
            }
            case "bk.action.mins.Int64Asr": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // The shift count keeps only its low six bits, so 64 shifts by 0 and 65 shifts by
                // 1. The arithmetic shift keeps the sign: -8 shifted by 1 gives -4.
                final long l1 = LispyExtensions.toInt64(lhs, state, offset);
                final long l2 = LispyExtensions.toInt64(rhs, state, offset);
                return (l1) >> ((int) l2 & 63);
            }
            case "bk.action.mins.Int64Shr": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                final long l1 = LispyExtensions.toInt64(lhs, state, offset);
                final long l2 = LispyExtensions.toInt64(rhs, state, offset);
                // The logical right shift fills with zeros from the top: -1 shifted by 60 gives
                // 15.
                return (l1) >>> ((int) l2 & 63);
            }
            case "bk.action.mins.Int64Shl": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                final long l1 = LispyExtensions.toInt64(lhs, state, offset);
                final long l2 = LispyExtensions.toInt64(rhs, state, offset);
                // Bits moved past bit 63 are lost: 1 shifted by 63 gives Long.MIN_VALUE, and 3
                // shifted by 63 gives the same.
                return (l1) << ((int) l2 & 63);
            }
            case "bk.action.mins.Int64Mod": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                // The divisor is converted and checked for zero first. The long remainder takes
                // the dividend's sign: -7 and 3 give -1, and 7 and -3 give 1.
                final long l2 = LispyExtensions.toInt64(rhs, state, offset);
                if (l2 == 0) {
                    LispyExtensions.raiseDivisionByZeroError(state, offset);
                }
                return LispyExtensions.toInt64(lhs, state, offset) % (l2);
            }
            case "bk.action.mins.Ge": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                // Ge and Le follow the same tiers as Gt and Lt: exact for two Longs, lexicographic
                // for two strings, double for other numeric pairs. "a" Ge "a" is true, and 2 Le
                // 2.0 is true through the double comparison.
                if (lhs instanceof Long && rhs instanceof Long) {
                    return ((Long) lhs).longValue() >= ((Long) rhs).longValue();
                }
                if (lhs instanceof String && rhs instanceof String) {
                    return ((String) lhs).compareTo((String) rhs) >= 0;
                }
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                return LispyUtils.getDoubleValue(lhs) >= LispyUtils.getDoubleValue(rhs);
            }
            case "bk.action.mins.Le": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (lhs instanceof Long && rhs instanceof Long) {
                    return ((Long) lhs).longValue() <= ((Long) rhs).longValue();
                }
                if (lhs instanceof String && rhs instanceof String) {
                    return ((String) lhs).compareTo((String) rhs) <= 0;
                }
                if (!LispyUtils.isNumeric(lhs)) {
                    LispyExtensions.raiseInvalidArgType(lhs, "lhs", "number", state, offset);
                }
                if (!LispyUtils.isNumeric(rhs)) {
                    LispyExtensions.raiseInvalidArgType(rhs, "rhs", "number", state, offset);
                }
                return LispyUtils.getDoubleValue(lhs) <= LispyUtils.getDoubleValue(rhs);
            }
        }

        return UNHANDLED;
    }

    /**
     * String replacement, container cloning, user-raised errors, number-to-string conversion,
     * splice lookup and string-to-number parsing. Any other name returns UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval8(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            case "bk.action.string.Replace": {
                // The three string operands go through LispyExtensions.toString, which receives a
                // label for each one; the fourth operand is read only for its truthiness.
                final String s = LispyExtensions.toString(LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state), "base_string", state, offset);
                final String pattern = LispyExtensions.toString(LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state), "pattern", state, offset);
                final String replacement = LispyExtensions.toString(LispyInterpreter.evaluateNode(argNodes.get(2), arguments, env, state), "replacement", state, offset);
                final Object useRegex = LispyInterpreter.evaluateNode(argNodes.get(3), arguments, env, state);
                // A true flag treats pattern as a Java regular expression, gives '$' and '\'
                // special meaning in replacement, and replaces only the first match. False
                // replaces every literal occurrence of pattern with the literal replacement.
                return LispyUtils.toBool(useRegex) ? s.replaceFirst(pattern, replacement) : s.replace(pattern, replacement);
            }
            case "bk.action.string.ReplaceAll": {
                final String s = LispyExtensions.toString(LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state), "base_string", state, offset);
                final String pattern = LispyExtensions.toString(LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state), "pattern", state, offset);
                final String replacement = LispyExtensions.toString(LispyInterpreter.evaluateNode(argNodes.get(2), arguments, env, state), "replacement", state, offset);
                // An empty pattern returns the input unchanged. String.replace with an empty
                // target would put the replacement between every character, so "ab" with "" and
                // "-" would give "-a-b-". Otherwise every literal occurrence is replaced, with no
                // regular-expression meaning.
                return pattern.isEmpty() ? s : s.replace(pattern, replacement);
            }
            case "bk.action.mins.ContainerClone": {
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (val instanceof List) {
                    // The copies are shallow and mutable. Nested lists or maps are shared by the
                    // original and the clone, so a write into a nested container through either is
                    // seen by both. A map copy is a HashMap and does not keep the source map's
                    // ordering.
                    return new ArrayList<>((List<Object>) val);
                } else if (val instanceof Map) {
                    return new HashMap<>((Map) val);
                } else {
                    LispyExtensions.raiseInvalidArgType(val, "container", "array or map", state, offset);
                }
            }
            case "bk.action.mins.Raise": {
                final Object msg = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                // The message must be a string and goes unchanged to raiseUserError as the text of
                // the error.
                if (!(msg instanceof String)) {
                    LispyExtensions.raiseInvalidArgType(msg, "message", "string", state, offset);
                }
                LispyExtensions.raiseUserError((String) msg, state, offset);
            }
            case "bk.action.string.ValueOfNumber": {
                // Any value is accepted and turned into a string by LispyExtensions.toString with
                // the label "value".
                return LispyExtensions.toString(LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state), "value", state, offset);
            }
            case "bk.action.splice.Get": {
                final Object index = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                // The index must be a boxed Integer; a Long or Double holding a whole number is
                // still rejected as the wrong type.
                if (!(index instanceof Integer)) {
                    LispyExtensions.raiseInvalidArgType(index, "index", "number", state, offset);
                }
                int splice_index = (Integer) index;
                // A negative splice count is reported as a size of 0. Valid indices run from 0 to
                // size - 1: with three splices, 2 is accepted, while 3 or -1 raises.
                if (env.splices.getSize() < 0) {
                    LispyExtensions.raiseInvalidSpliceIndex((Integer) index, 0, state, offset);
                }
                if (splice_index < 0 || env.splices.getSize() <= splice_index) {
                    LispyExtensions.raiseInvalidSpliceIndex((Integer) index, env.splices.getSize(), state, offset);
                }
                return env.getSplice(splice_index);
            }
            case "bk.action.string.AsInteger": {
                final Number num = LispyExtensions.parseNumber(LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state));
                // When parseNumber returns null the result is 0 rather than an error; otherwise
                // the parsed number is narrowed with getInt32Value.
                return (num == null) ? 0 : LispyUtils.getInt32Value(num);
            }
            case "bk.action.string.AsLong": {
                final Number num = LispyExtensions.parseLong(LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state), true, state, offset);
                // When parseLong returns null the result is 0L; otherwise the number goes through
                // toInt64 and comes back as a boxed Long.
                return (num == null) ? 0L : LispyExtensions.toInt64(num, state, offset);
            }
        }

        return UNHANDLED;
    }

    /**
     * Type queries, membership tests, in-place append, lookup with a default, key deletion,
     * immutable cloning, numbered runtime functions and type assertions. Any other name returns
     * UNHANDLED.
     */
    @DoNotInline
    @Nullable
    private static Object eval9(
            LispyCall call,
            Arguments arguments,
            InterpreterEnvironment env,
            BloksLispyInterpreterState state,
            @Nullable Integer offset) {
        final String name = call.getName();
        final List<Object> argNodes = call.getArguments();

        switch (name) {
            case "bk.action.mins.TypeOf": {
                // Returns typeofVal's int code for any value, null included, without a type check.
                return LispyUtils.typeofVal(LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state));
            }
            case "bk.action.mins.InByVal": {
                final Object lhs = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object rhs = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (lhs instanceof List) {
                    if (!LispyUtils.validateListIndex(rhs)) {
                        LispyExtensions.raiseOutOfBoundsArrayIndexError(rhs, (List<?>) lhs, state, offset);
                    }
                    // For lists, membership tests the index, not the elements: on [a, b], 1 is in
                    // and 2 is not. A value rejected by validateListIndex raises rather than
                    // returning false.
                    return (LispyUtils.getInt32Value(rhs) < ((List) lhs).size());
                } else if (lhs instanceof Map) {
                    // For maps, membership uses containsKey, so a key mapped to null counts as
                    // present.
                    return ((Map) lhs).containsKey(rhs);
                } else {
                    LispyExtensions.raiseInvalidArgType(lhs, "container", "array or map", state, offset);
                }
            }
            case "bk.action.mins.VectorAppend": {
                final Object vec = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                if (!(vec instanceof List)) {
                    LispyExtensions.raiseInvalidArgType(vec, "array", "array", state, offset);
                }
                // VectorAppend adds to the given list in place and returns null, so every
                // reference to that list sees the new element. A list that refuses the addition
                // raises an invalid container operation instead of failing silently.
                try {
                    ((List) vec).add(val);
                } catch (final UnsupportedOperationException ignored) {
                    LispyExtensions.raiseInvalidContainerOperation(vec, state, offset);
                }
                return null;
            }
            case "bk.action.mins.GetByValOr": {
                final Object map = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object key = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                final Object defaultVal = LispyInterpreter.evaluateNode(argNodes.get(2), arguments, env, state);
                // On a list, an index at or past the end returns the default, while a value
                // rejected by validateListIndex still raises: on [a, b], index 2 with default d
                // gives d.
                if (map instanceof List) {
                    if (!LispyUtils.validateListIndex(key)) {
                        LispyExtensions.raiseOutOfBoundsArrayIndexError(key, (List<?>) map, state, offset);
                    }
                    int index = LispyUtils.getInt32Value(key);
                    if (index >= ((List<?>) map).size()) {
                        return defaultVal;
                    }
                    return ((List<Object>) map).get(index);
                } else if (map instanceof Map) {
                    final Map mapp = (Map) map;
                    final Object val = mapp.get(key);
                    // On a map, only an absent key gives the default. A key present with a null
                    // value returns null, so {k: null} gives null for k, while {} gives the
                    // default.
                    if (val == null && !mapp.containsKey(key)) {
                        return defaultVal;
                    }
                    return val;
                } else {
                    LispyExtensions.raiseInvalidArgType(map, "container", "array or map", state, offset);
                }
            }
            case "bk.action.mins.DelByVal": {
                // The container type is checked before the key expression is evaluated, so the
                // order of evaluation differs from most handlers here, which evaluate every
                // operand before any check.
                final Object map = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (!(map instanceof Map)) {
                    LispyExtensions.raiseInvalidArgType(map, "map", "map", state, offset);
                }
                final Object key = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                try {
                    ((Map) map).remove(key);
                } catch (final UnsupportedOperationException ignored) {
                    LispyExtensions.raiseInvalidContainerOperation(map, state, offset);
                }
                return null;
            }
            case "bk.action.mins.ImmutableClone": {
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (val instanceof List) {
                    // These are unmodifiable shallow copies. Later changes through the original
                    // container do not show through, and writes through the copy throw
                    // UnsupportedOperationException, which the put, update and remove handlers
                    // either swallow or raise.
                    return Collections.unmodifiableList(new ArrayList<>((List<Object>) val));
                } else if (val instanceof Map) {
                    return Collections.unmodifiableMap(new HashMap<>((Map<Object, Object>) val));
                } else {
                    // Values other than lists and maps, null included, are returned as they are.
                    return val;
                }
            }
            case "bk.action.mins.CallRuntime": {
                // The first argument selects a numbered runtime function and is narrowed with
                // getInt32Value. The remaining argument nodes are read by each case in its own
                // layout, and only when that case runs.
                final Object name_val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                if (!LispyUtils.isNumeric(name_val)) {
                    LispyExtensions.raiseInvalidArgType(name_val, "name", "number", state, offset);
                }
                int ftIndex = LispyUtils.getInt32Value(name_val);
                switch (ftIndex) {
                    case 2: {
                        // Case 2 turns its argument into a number. null stays null, a Long goes
                        // through Numbers.ofDouble, any other Number is returned as is, a string
                        // is parsed with SimpleDtoa.stringToDouble, and anything else goes through
                        // getDoubleValue.
                        final Object str = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                        if (str == null) {
                            return null;
                        }
                        if (str instanceof Long) {
                            return Numbers.ofDouble((Long) str);
                        }
                        if (str instanceof Number) {
                            return (Number) str;
                        }
                        if (str instanceof String) {
                            return SimpleDtoa.stringToDouble((String) str);
                        }
                        return LispyUtils.getDoubleValue(str);
                    }
                    case 6: {
                        // MakeSmallMap = 6: keys first, then values
                        final int totalArgs = argNodes.size() - 1;
                        if (totalArgs % 2 != 0) {
                            LispyExtensions.raiseMalformattedLispyError(
                                    "MakeSmallMap requires an event number of arguments",
                                    state,
                                    offset);
                        }
                        // The runtime index is not counted in totalArgs. With call arguments (6,
                        // k1, k2, v1, v2), totalArgs is 4 and valueIndex is 3, so the loop pairs
                        // node 1 with node 3 and node 2 with node 4, giving {k1: v1, k2: v2}.
                        final int valueIndex = 1 + totalArgs / 2;
                        final HashMap map = new HashMap(totalArgs / 2 / 2);
                        for (int i = 0; i < totalArgs / 2; i++) {
                            map.put(
                                    LispyInterpreter.evaluateNode(argNodes.get(1 + i), arguments, env, state),
                                    LispyInterpreter.evaluateNode(argNodes.get(valueIndex + i), arguments, env, state));
                        }
                        return map;
                    }
                    case 8: {
                        final Object javaLiteral = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                        final Object isLong = LispyInterpreter.evaluateNode(argNodes.get(2), arguments, env, state);
                        // Case 8 hands the literal and the truthiness of its flag to parseLong and
                        // returns the resulting Number directly.
                        Number result = LispyExtensions.parseLong(javaLiteral, LispyUtils.toBool(isLong), state, offset);
                        return result;
                    }
                    case 10: {
                        // Case 10 takes a substring. Its arguments are the base string, a start
                        // offset that must be an Integer, and an optional Integer length, where
                        // null means up to the end.
                        final Object base_string = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                        Object offsetObj = LispyInterpreter.evaluateNode(argNodes.get(2), arguments, env, state);
                        final Object maybeLength = LispyInterpreter.evaluateNode(argNodes.get(3), arguments, env, state);
                        if (!(base_string instanceof String)) {
                            LispyExtensions.raiseInvalidArgType(base_string, "base_string", "string", state, offset);
                        }
                        if (!(offsetObj instanceof Integer)) {
                            LispyExtensions.raiseInvalidArgType(offsetObj, "offset", "integer", state, offset);
                        }
                        if (maybeLength != null && !(maybeLength instanceof Integer)) {
                            LispyExtensions.raiseInvalidArgType(maybeLength, "length", "integer", state, offset);
                        }
                        final String str = (String) base_string;
                        int off = (Integer) offsetObj;
                        final int len = str.length();
                        // A negative offset counts from the end: for "hello" (length 5), -3
                        // becomes 2. An offset still outside 0..length after this raises. Offset 5
                        // is allowed and yields an empty string.
                        if (off < 0) {
                            off = len + off;
                        }
                        if (off < 0 || off > len) {
                            LispyExtensions.raiseOutOfBoundsStringIndexError(off, str, state, offset);
                        }
                        final int end;
                        if (maybeLength != null) {
                            int length = (Integer) maybeLength;
                            // With offset 2 and length 2, end is 4 and "hello" gives "ll". Length
                            // 4 would need end 6 and raises, and the error reports the length
                            // itself as the bad index. Without a length, offset 2 gives "llo".
                            if (length < 0 || off + length > len) {
                                LispyExtensions.raiseOutOfBoundsStringIndexError(length, str, state, offset);
                            }
                            end = off + length;
                        } else {
                            end = len;
                        }
                        // Taking the whole string returns the same String object rather than a
                        // substring copy.
                        if (off == 0 && end == len) {
                            return str;
                        } else {
                            return str.substring(off, end);
                        }
                    }
                    case 17: {
                        // MakeSmallMapKV = 17: alternating keys and values
                        final int totalArgs = argNodes.size() - 1;
                        if (totalArgs % 2 != 0) {
                            LispyExtensions.raiseMalformattedLispyError(
                                    "MakeSmallMapKV requires an even number of arguments",
                                    state,
                                    offset);
                        }
                        // With (17, k1, v1, k2, v2), the loop reads nodes 1 and 3 as keys and
                        // nodes 2 and 4 as their values. The map is sized by the pair count, and a
                        // repeated key keeps its later value.
                        final HashMap map = new HashMap(totalArgs / 2);
                        for (int i = 1; i < argNodes.size(); i += 2) {
                            map.put(
                                    LispyInterpreter.evaluateNode(argNodes.get(i), arguments, env, state),
                                    LispyInterpreter.evaluateNode(argNodes.get(i + 1), arguments, env, state));
                        }
                        return map;
                    }
                }

                // Any other runtime index is reported as a malformed-program error that names the
                // index, for example "Unknown runtime function: 5".
                LispyExtensions.raiseMalformattedLispyError(String.format("Unknown runtime function: %d", ftIndex), state, offset);
            }
            case "bk.action.mins.AssertType": {
                final Object val = LispyInterpreter.evaluateNode(argNodes.get(0), arguments, env, state);
                final Object typeVal = LispyInterpreter.evaluateNode(argNodes.get(1), arguments, env, state);
                // The expected type is a number compared with typeofVal's code for the value. On a
                // match the value itself is returned, so the assertion can wrap an expression
                // without changing its result. On a mismatch the error names the expected type
                // through getTypeNameToString, with "unknown" passed as its fallback.
                if (!LispyUtils.isNumeric(typeVal)) {
                    LispyExtensions.raiseInvalidArgType(typeVal, "expected_type", "number", state, offset);
                }
                int expectedType = LispyUtils.getInt32Value(typeVal);
                int actualType = LispyUtils.typeofVal(val);

                if (expectedType == 100
                        ? (actualType != 4 && actualType != 3) // 100 accepts either type 3 or type 4
                        : expectedType != actualType) {
                    LispyExtensions.raiseInvalidArgType(
                            val,
                            "value",
                            LispyExtensions.getTypeNameToString(expectedType, "unknown"),
                            state,
                            offset);
                }
                return val;
            }
        }

        return UNHANDLED;
    }
}
