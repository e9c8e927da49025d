package com.dalnera.common.bloks;

import android.content.Context;
import android.content.res.Configuration;

import com.facebook.infer.annotation.Nullsafe;

/** Settings that a {@link BloksContext.Host} runs its Bloks trees with. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class BloksConfig {
    /** Dark mode follows the night bit of the context's configuration. */
    public boolean calculateDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode
                        & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
