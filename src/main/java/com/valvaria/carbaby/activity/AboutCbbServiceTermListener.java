/*
 * Sends a click from the service-terms view to AboutCbbActivity.serviceTerm(). The
 * DebouncingOnClickListener base filters rapid repeat taps before doClick runs.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutCbbServiceTermListener
        extends DebouncingOnClickListener
{
    private final AboutCbbActivity$$ViewInjector injector;

    private final AboutCbbActivity activity;

    AboutCbbServiceTermListener(AboutCbbActivity$$ViewInjector injector, AboutCbbActivity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View v)
    {
        activity.serviceTerm();
    }
}
