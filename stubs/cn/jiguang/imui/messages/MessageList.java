// Stand-in for Aurora IMUI MessageList (cn.jiguang.imui), written for this project.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical message list: a RecyclerView with a linear layout manager. The screen that shows it
 * gives it an adapter.
 */
public class MessageList extends RecyclerView {

    public MessageList(@NonNull Context context) {
        this(context, null);
    }

    public MessageList(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
