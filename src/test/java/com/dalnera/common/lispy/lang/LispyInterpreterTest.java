/*
 * Drives the Lispy interpreter end to end: script text goes through ExpressionParser into a
 * BloksScript, which is parsed and whose node LispyInterpreter.evaluateNode evaluates against
 * HostEnvironment. Built-in bk.action names run inside the interpreter; names that are not built
 * in, such as myExt and host, are bridged to the host's evaluate, whose result or failure a test
 * sets. Errors come back as BloksLispyException, compared by category.
 */
package com.dalnera.common.lispy.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.bloks.stepdebugger.IBloksStepDebuggerInLispyInterpreter;
import com.dalnera.common.lispy.ext.BloksInterpreterLispyInstructionListener;
import com.dalnera.common.lispy.ext.LispyValueReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LispyInterpreterTest {
  /** The host side: records each bridged call and answers with result, or throws failure. */
  private static final class HostEnvironment extends InterpreterEnvironment {
    LispyInterpreterIdentifier lastIdentifier;
    List<Object> lastArguments;
    Object result = "host result";
    RuntimeException failure;

    HostEnvironment() {
      super(null, null, null);
    }

    @Override
    public Object evaluate(LispyInterpreterIdentifier functionIdentifier, Arguments arguments) {
      lastIdentifier = functionIdentifier;
      lastArguments = arguments.loadAllArguments();
      if (failure != null) {
        throw failure;
      }
      return result;
    }

    @Override
    public boolean shouldWrapConstsDuringLispyParse() {
      return false;
    }

    @Override
    public BloksInterpreterLispyInstructionListener getLispyInstructionListener() {
      return null;
    }

    @Override
    public IBloksStepDebuggerInLispyInterpreter getStepDebugger() {
      return null;
    }

    /**
     * Returns itself, so scoped evaluation still records into and answers from this one
     * environment.
     */
    @Override
    public InterpreterEnvironment withScope(List<Integer> scope, IBloksSourceMapNode node) {
      return this;
    }
  }

  /**
   * JUnit makes a new instance per test method, so a result or failure set by one test does not
   * carry into another.
   */
  private final HostEnvironment env = new HostEnvironment();

  /**
   * Parses the script, then evaluates its Lispy node with empty arguments and a fresh interpreter
   * state per call.
   */
  private Object eval(Expression expression) {
    BloksScript script = (BloksScript) expression;
    script.ensureParsed(false);
    Object node = ((LispyExpression) script.unwrapExpression()).node;
    return LispyInterpreter.evaluateNode(
        node, new Arguments.Builder().build(), env, new BloksLispyInterpreterState());
  }

  private Object eval(String script) {
    return eval(ExpressionParser.makeExpression(script));
  }

  private BloksLispyException evalError(String script) {
    return assertThrows(BloksLispyException.class, () -> eval(script));
  }

  private static IBloksSourceMapNode sourceMapNode(String loggingId, String frame) {
    return new IBloksSourceMapNode() {
      @Override
      public String getLoggingId() {
        return loggingId;
      }

      @Override
      public List<String> getBloksStackTrace() {
        return Collections.singletonList(frame);
      }
    };
  }

  // The jobs

  @Test
  public void evaluatesNestedBuiltInCalls() {
    // Nested calls are evaluated first: 2 + 3 gives 5, and Get reads key "a" from the map built
    // from key array [a] and value array [1].
    assertEquals(5, eval("(bk.action.i32.Add 2 3)"));
    assertEquals(
        1,
        eval("(bk.action.map.Get (bk.action.map.Make (bk.action.array.Make \"a\")"
            + " (bk.action.array.Make 1)) \"a\")"));
  }

  @Test
  public void bridgesOtherNamesToTheHostAndNamesItWhenItThrows() {
    // The inner Add runs before the bridge, so the host gets arguments [1, 2] and an identifier
    // holding the name as written.
    assertEquals("host result", eval("(myExt 1 (bk.action.i32.Add 1 1))"));
    assertEquals(new LispyInterpreterIdentifier.MinifiedSignature("myExt"), env.lastIdentifier);
    assertEquals(Arrays.asList(1, 2), env.lastArguments);

    env.failure = new IllegalStateException("boom");
    // The error names the extension as written and the offset of its call, 0 here, and keeps the
    // host's exception as its cause.
    BloksLispyException error = evalError("(#7 1)");
    assertEquals("extension '#7' threw an exception: boom at offset 0", error.getMessage());
    assertSame(env.failure, error.getCause());
  }

  @Test
  public void raisesScriptErrorsThatListLispyThenSourceMapFrames() {
    assertEquals("DivisionByZero", evalError("(bk.action.i64.Div 1 0)").getCategory());

    BloksLispyException outOfBounds =
        evalError("(bk.action.i32.Add 1 (bk.action.array.Get (bk.action.array.Make 1) 5))");
    assertEquals("OutOfBounds", outOfBounds.getCategory());
    BloksScriptingException wrapped =
        new BloksScriptingException(outOfBounds, sourceMapNode("log-1", "screen/button"));
    // Lispy frames come innermost first, each with its call's offset: the inner call opens after
    // the 21 characters of "(bk.action.i32.Add 1 ", so at 21; the source map frames follow.
    assertEquals(
        Arrays.asList("bk.action.array.Get@21", "bk.action.i32.Add@0", "screen/button"),
        wrapped.getBloksStackTrace());
    assertEquals("log-1", wrapped.getLoggingId());
  }

  @Test
  public void readsExpressionsFromValueReaders() throws IOException {
    assertEquals(
        true,
        eval(ExpressionParser.makeExpression(LispyValueReader.wrap("(bk.action.bool.Not false)"))));
    Expression held = ExpressionParser.makeExpression("(bk.action.i32.Add 1 1)");
    // A reader wrapping a Function gives back that Function's expression itself.
    assertSame(held, ExpressionParser.makeExpression(LispyValueReader.wrap(new Function(held))));
  }

  // The rules the jobs rest on

  @Test
  public void parsesLiteralsAndRejectsMalformedText() {
    LispyCall call =
        (LispyCall) LispyParser.parse("(f 2147483648 -1.5 \"a\\\"b\\u0041\" true null)", false);
    // 2147483648 is one past the largest int, so it is read as a Long; string escapes are decoded.
    assertEquals(Arrays.asList(2147483648L, -1.5, "a\"bA", true, null), call.getArguments());
    assertEquals("MalformattedLispy", evalError("(bk.action.i32.Add 1").getCategory());
    assertEquals("MalformattedLispy", evalError("(bk.action.i32.Add 1 x)").getCategory());
  }

  @Test
  public void numbersKeepTheirNarrowestTypeAndCompareByValue() {
    // i32 division truncates 7 / 2 to 3 while f32 gives 3.5; Eq compares 1 and 1.0 by value; an
    // i64 operation rejects 1.5 with Conversion.
    assertEquals(3, eval("(bk.action.i32.Div 7 2)"));
    assertEquals(3.5, eval("(bk.action.f32.Div 7 2)"));
    assertEquals(true, eval("(bk.action.i32.Eq 1 1.0)"));
    assertEquals(true, eval("(bk.action.bool.Not \"\")"));
    assertEquals("Conversion", evalError("(bk.action.i64.Add 1.5 1)").getCategory());
  }

  @Test
  public void integerOperationsWrapAndMaskTheirShifts() {
    // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE instead of raising.
    assertEquals(Long.MIN_VALUE, eval("(bk.action.i64.Add 9223372036854775807 1)"));
    // A shift of 33 acts as a shift of 1, so 1 becomes 2; BinShr reads -1 as unsigned 32-bit, 2^32
    // - 1 = 4294967295.
    assertEquals(2, eval("(bk.action.mins.BinShl 1 33)"));
    assertEquals(4294967295L, eval("(bk.action.mins.BinShr -1 0)"));
  }

  @Test
  public void arrayPutAppendsAtTheSizeAndRaisesPastIt() {
    List<Object> list = new ArrayList<>(Collections.singletonList("a"));
    // The host call hands the script this live list: Put at index 1, equal to the size, appends;
    // index 3 is past the new size 2 and raises.
    env.result = list;
    eval("(bk.action.array.Put (host) 1 \"b\")");
    assertEquals(Arrays.asList("a", "b"), list);
    assertEquals("OutOfBounds", evalError("(bk.action.array.Put (host) 3 \"c\")").getCategory());
  }

  @Test
  public void mapGetPastTheEndOfAnArrayGivesNull() {
    // Unlike array.Get, which raises OutOfBounds, map.Get past an array's end gives null.
    assertNull(eval("(bk.action.map.Get (bk.action.array.Make 1) 5)"));
  }

  @Test
  public void substringCountsANegativeOffsetFromTheEnd() {
    // A negative offset counts from the end: 5 + -2 = 3, so "hello" from index 3 gives "lo".
    assertEquals("lo", eval("(bk.action.mins.CallRuntime 10 \"hello\" -2 null)"));
  }

  @Test
  public void smallMapsTakeKeysThenValuesOrAlternating() {
    Map<Object, Object> expected = new HashMap<>();
    expected.put("a", 1);
    expected.put("b", 2);
    // With 6 all keys come before all values; with 17 key and value alternate; both build {a=1,
    // b=2}.
    assertEquals(expected, eval("(bk.action.mins.CallRuntime 6 \"a\" \"b\" 1 2)"));
    assertEquals(expected, eval("(bk.action.mins.CallRuntime 17 \"a\" 1 \"b\" 2)"));
  }

  @Test
  public void assertType100AcceptsIntsAndDoublesOnly() {
    assertEquals(7, eval("(bk.action.mins.AssertType 7 100)"));
    assertEquals(1.5, eval("(bk.action.mins.AssertType 1.5 100)"));
    assertEquals("InvalidArgType", evalError("(bk.action.mins.AssertType \"7\" 100)").getCategory());
  }

  @Test
  public void spliceGetRaisesAtTheSize() {
    env.splices.add("first");
    assertEquals("first", eval("(bk.action.splice.Get 0)"));
    // With one splice, index 1 equals the count and raises.
    assertEquals("InvalidSpliceIndex", evalError("(bk.action.splice.Get 1)").getCategory());
  }

  @Test
  public void copiedScriptWithoutAScopeKeepsItsSourceMapNode() {
    BloksScript script = (BloksScript) ExpressionParser.makeExpression("(bk.action.i32.Add 1 1)");
    IBloksSourceMapNode node = sourceMapNode("log-2", "screen");
    assertSame(node, script.copy(Collections.singletonList(3), node).getSourceMapNode());
  }

  @Test
  public void aSourceMapNodeCopiedInWithoutAScopeListReachesTheExpression() {
    BloksScript script = (BloksScript) ExpressionParser.makeExpression("(bk.action.i32.Add 1 1)");
    IBloksSourceMapNode node = sourceMapNode("log-3", "screen");
    // With a null scope the copy still carries the node, and after parsing so does its parsed
    // expression.
    BloksScript copy = script.copy(null, node);
    copy.ensureParsed(false);
    assertSame(node, copy.getSourceMapNode());
    assertSame(node, copy.unwrapExpression().getSourceMapNode());
  }

  @Test
  public void replaceWithoutRegexReplacesEveryLiteralOccurrence() {
    // With the regex flag false, "." and "+" match only themselves and "$" is inserted literally.
    assertEquals("1-2-3", eval("(bk.action.string.Replace \"1.2.3\" \".\" \"-\" false)"));
    assertEquals("a$b", eval("(bk.action.string.Replace \"a+b\" \"+\" \"$\" false)"));
  }

  @Test
  public void immutableCloneDoesNotFollowLaterChangesOfTheOriginal() {
    List<Object> list = new ArrayList<>(Collections.singletonList("a"));
    env.result = list;
    // The clone is taken when the script runs, so adding "b" afterwards leaves it at [a].
    Object clone = eval("(bk.action.mins.ImmutableClone (host))");
    list.add("b");
    assertEquals(Collections.singletonList("a"), clone);
  }
}
