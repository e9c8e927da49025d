/*
 * Builds RecordingPlugins with different action and filter descriptors and runs dispatchAction
 * with the action search, reading back which handler answered and which query it got. The three
 * plugins cover a declared query filter, a described search action, and neither.
 */
package com.meta.dumpapp.internal.cli;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.apache.commons.cli.DefaultParser;
import org.json.JSONObject;
import org.junit.Test;

/** Where dispatchAction sends "search": declared filters, a described "search" action, or neither. */
public class StructuredDumperPluginTest {

  private static class RecordingPlugin implements StructuredDumperPlugin {
    private final List<ActionDescriptor> mActions;
    private final List<ParamDescriptor> mFilters;

    RecordingPlugin(List<ActionDescriptor> actions, List<ParamDescriptor> filters) {
      mActions = actions;
      mFilters = filters;
    }

    @Override
    public String getName() {
      return "recording";
    }

    @Override
    public String getDescription() {
      return "";
    }

    @Override
    public List<ActionDescriptor> describeActions() {
      return mActions;
    }

    @Override
    public List<ParamDescriptor> describeSearchFilters() {
      return mFilters;
    }

    @Override
    public JSONObject handleSearch(String query, JSONObject filters, DumperContext context) {
      try {
        return new JSONObject().put("handler", "search").put("query", query == null ? "<none>" : query);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public JSONObject handleAction(String action, JSONObject requestBody, DumperContext context) {
      try {
        return new JSONObject().put("handler", "action " + action);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    }
  }

  private static final DumperContext CONTEXT =
      new DumperContext(System.in, System.out, System.err, new DefaultParser(), Collections.emptyList());

  /**
   * optString gives an empty string for a missing query, which is why an action answer reads
   * action search: with nothing after the colon.
   */
  private static String route(StructuredDumperPlugin plugin, String body) throws Exception {
    JSONObject result = plugin.dispatchAction("search", new JSONObject(body), CONTEXT);
    return result.getString("handler") + ":" + result.optString("query");
  }

  @Test
  public void searchGoesToFiltersThenToASearchActionThenToAnEmptySearch() throws Exception {
    List<ActionDescriptor> searchAction =
        Collections.singletonList(new ActionDescriptor("search", "", Collections.emptyList(), Collections.emptyList()));
    StructuredDumperPlugin filtered =
        new RecordingPlugin(
            Collections.emptyList(), Collections.singletonList(new ParamDescriptor("query", "string", false, "")));
    assertEquals("search:a", route(filtered, "{\"filters\":{\"query\":\"a\"}}"));
    // A top-level query wins over the one in filters.
    assertEquals("search:b", route(filtered, "{\"query\":\"b\",\"filters\":{\"query\":\"a\"}}"));

    // With no filters and a described search action, the request goes to handleAction.
    assertEquals(
        "action search:", route(new RecordingPlugin(searchAction, Collections.emptyList()), "{\"query\":\"a\"}"));

    StructuredDumperPlugin plain = new RecordingPlugin(Collections.emptyList(), Collections.emptyList());
    // With neither, handleSearch gets a null query even though the body has one.
    assertEquals("search:<none>", route(plain, "{\"query\":\"a\"}"));
  }
}
