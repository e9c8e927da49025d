/*
 * Checks how the resolver picks a navigation chain for a visibility window out of the chains
 * registered through onRegister. Each test registers chains with rising update timestamps through
 * the register helper. It then queries getMostReliableNavChain with a module and a start and end
 * time, or getMostReliableNavChainForEvent with a single event time. Finally it inspects the
 * selected chain, the selection reason, the index, the duration and the kept chain list. The clock
 * given to the constructor always returns 9000, and the test expects that value back as the
 * request timestamp.
 */
package com.facebook.analytics.dsp.metadataprovider.fb.navchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.analytics.dsp.metadataprovider.fb.data.FbDSPNavChainData;
import com.meta.analytics.dsp.merlin.data.MerlinManagedNavChain;
import com.meta.analytics.dsp.merlin.data.MerlinManagedNavChainData;
import com.meta.analytics.dsp.merlin.data.NavChainSelectionReason;

import org.junit.Test;

public class FBNavChainRaceConditionResolverTest {
  /**
   * The fixed clock makes request timestamps predictable, and 9000 is later than every update time
   * registered below.
   */
  private final FBNavChainRaceConditionResolver mResolver =
      new FBNavChainRaceConditionResolver(() -> 9000L);

  /**
   * Only the chain, module and update time vary; every registration uses the same class name.
   */
  private void register(String navChain, String module, long updatedTs) {
    mResolver.onRegister(new FbDSPNavChainData(navChain, module, "Class", updatedTs));
  }

  @Test
  public void keepsTheThreeNewestChainsAndPrefersAModuleMatch() {
    register("c1", "feed", 1000);
    register("c2", "video", 2000);
    register("c3", "groups", 3000);
    register("c4", "profile", 4000);

    // The query asks for module "video" over 1500 to 4950. Only c2, c3 and c4 remain, newest first
    // at index 0, so c2 sits at index 2. Its duration of 1000 matches the gap between its update
    // at 2000 and c3's at 3000.
    MerlinManagedNavChainData data = mResolver.getMostReliableNavChain("video", 1500, 4950);
    assertEquals(3, data.getNavChainList().size());
    assertEquals("c4", data.getNavChainList().get(0).getNavChain());
    assertEquals(9000L, data.getRequest().getRequestTimestamp());
    MerlinManagedNavChain chain = data.getMerlinNavChain();
    assertEquals("c2", chain.getNavChain());
    assertEquals(NavChainSelectionReason.MODULE_MATCH, chain.getSelectionReason());
    assertEquals(2, chain.getSelectedIndex());
    assertEquals(1000L, chain.getDurationInMs());

    // "feed" was dropped with c1, so timing decides: c4 is only 50 ms old, c3 is chosen.
    chain = mResolver.getMostReliableNavChain("feed", 2500, 4050).getMerlinNavChain();
    assertEquals("c3", chain.getNavChain());
    assertEquals(
        NavChainSelectionReason.NON_LATEST_CHAIN_UPDATED_LONG_B4_INVISIBLE,
        chain.getSelectionReason());
    // c3's duration is again 1000, the span from its update at 3000 to c4's at 4000.
    assertEquals(1000L, chain.getDurationInMs());
  }

  @Test
  public void fallsBackToTheLatestChainWhenEveryChainIsTooRecent() {
    register("c1", "feed", 1000);
    register("c2", "video", 1050);

    // Both chains were updated just before the end time 1100, 100 and 50 ms earlier, and no module
    // is given, so the newest chain c2 comes back as LATEST_CHAIN.
    MerlinManagedNavChain chain = mResolver.getMostReliableNavChain(null, 900, 1100).getMerlinNavChain();
    assertEquals("c2", chain.getNavChain());
    assertEquals(NavChainSelectionReason.LATEST_CHAIN, chain.getSelectionReason());
  }

  @Test
  public void eventTimesMatchHalfOpenWindows() {
    register("c1", "feed", 1000);
    register("c2", "video", 2000);

    // A chain covers event times from its own update time up to, but not including, the next
    // chain's update time, so 1999 falls to c1 and 2000 falls to c2.
    assertEquals("c1", mResolver.getMostReliableNavChainForEvent(1999).getMerlinNavChain().getNavChain());
    assertEquals("c2", mResolver.getMostReliableNavChainForEvent(2000).getMerlinNavChain().getNavChain());
    // The event time 999 is earlier than the first update at 1000, so it matches no chain and the
    // selected chain is null.
    assertNull(mResolver.getMostReliableNavChainForEvent(999).getMerlinNavChain());
  }

  @Test
  public void noRegisteredChainSelectsNone() {
    // With nothing registered, a result is still returned, with an empty chain list and no
    // selected chain.
    MerlinManagedNavChainData data = mResolver.getMostReliableNavChain("feed", 0, 1000);
    assertNull(data.getMerlinNavChain());
    assertEquals(0, data.getNavChainList().size());
  }
}
