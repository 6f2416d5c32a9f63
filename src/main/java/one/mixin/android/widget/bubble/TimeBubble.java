package one.mixin.android.widget.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * The small line at the end of a message bubble: pin, secret and representative marks, the time,
 * and for one's own messages the delivery status (one tick sent, two delivered, two blue read,
 * a clock while sending).
 */
public class TimeBubble extends LinearLayout {
    public static final int DEFAULT_FLAGS = 0;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final TextView pinView;
    private final TextView secretView;
    private final TextView representativeView;
    private final TextView timeView;
    private final TextView statusView;

    public TimeBubble(Context context) {
        this(context, null);
    }

    public TimeBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        pinView = mark(context, "\uD83D\uDCCC");
        secretView = mark(context, "\uD83D\uDD12");
        representativeView = mark(context, "\u2691");
        timeView = new TextView(context);
        addView(timeView);
        statusView = mark(context, "");
    }

    private TextView mark(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setVisibility(View.GONE);
        addView(view);
        return view;
    }

    /**
     * Shows a message's time and marks. createdAt is an ISO-8601 instant (shown as local HH:mm)
     * or an already formatted time; status is the message status name.
     */
    public void load(boolean isMe, String createdAt, String status, boolean isPin, boolean isRepresentative,
                     boolean isSecret, boolean isWhite) {
        timeView.setText(formatTime(createdAt));
        pinView.setVisibility(isPin ? View.VISIBLE : View.GONE);
        representativeView.setVisibility(isRepresentative ? View.VISIBLE : View.GONE);
        secretView.setVisibility(isSecret ? View.VISIBLE : View.GONE);
        int color = isWhite ? 0xFFFFFFFF : 0x8A000000;
        timeView.setTextColor(color);
        if (!isMe || status == null) {
            statusView.setVisibility(View.GONE);
            return;
        }
        statusView.setVisibility(View.VISIBLE);
        statusView.setTextColor(color);
        switch (status) {
            case "SENDING":
                statusView.setText(" \u23F2");
                break;
            case "SENT":
                statusView.setText(" \u2713");
                break;
            case "DELIVERED":
                statusView.setText(" \u2713\u2713");
                break;
            case "READ":
                statusView.setText(" \u2713\u2713");
                statusView.setTextColor(0xFF3D75E3);
                break;
            default:
                statusView.setVisibility(View.GONE);
                break;
        }
    }

    /** Text size of the bubble line, in sp. */
    public void applyTextSize(float size) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    private static String formatTime(String createdAt) {
        if (createdAt == null) {
            return "";
        }
        try {
            return TIME.format(Instant.parse(createdAt).atZone(ZoneId.systemDefault()));
        } catch (DateTimeParseException e) {
            return createdAt;
        }
    }
}
