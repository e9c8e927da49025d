/*
 * Callback interface told when a Bloks context's shared model is updated and when a data module is
 * tracked under an id and name.
 */
package com.dalnera.common.bloks.flipper;

import com.facebook.infer.annotation.Nullsafe;
import com.dalnera.common.bloks.BKSharedModel;
import com.dalnera.common.bloks.BloksContext;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface BloksBundlesFlipperListener {
    void onBloksContextUpdated(BloksContext context, BKSharedModel sharedModel);
    void trackDataModule(BloksContext context, String id, String name);
}
