/*
 * Fills every placed home-screen widget with the ewlayout view and gives its three buttons
 * activities to launch. The buttons open the note-save screen, the Switcher screen and the
 * tooQuick screen. Each launch starts in a new task.
 */
package com.ralnoza.writer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class widgetview extends AppWidgetProvider{

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        final int N = appWidgetIds.length;

        // Runs once per widget id the system passes in, so an empty array leaves nothing updated.
        for (int i=0; i<N; i++) {

            int widgetId = appWidgetIds[i];

            Intent intent = new Intent(context, widgetactivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because these launches come from a widget click,
            // not from an existing activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent quickNoteIntent = new Intent(context, tooQuick.class);
            quickNoteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent openIntent = new Intent(context, Switcher.class);
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            // All three PendingIntents share request code 0, but each target class differs, so the
            // system keeps them as separate intents.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ewlayout);

            PendingIntent quickNotePendingIntent =  PendingIntent.getActivity(context, 0, quickNoteIntent, 0);


            PendingIntent openPendingIntent =  PendingIntent.getActivity(context, 0, openIntent, 0);


            // These three buttons are wired on the ewlayout widget.
            views.setOnClickPendingIntent(R.id.saveit, pendingIntent);
            views.setOnClickPendingIntent(R.id.imageButton3, openPendingIntent);
            views.setOnClickPendingIntent(R.id.quickfy, quickNotePendingIntent);

            // Pushes the built views to this one widget id, so each instance gets the same button
            // wiring.
            appWidgetManager.updateAppWidget(widgetId, views);
            }
    }


}
