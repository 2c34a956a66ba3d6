package com.draverio.android.views.weeklyCalendar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a horizontal list to whole blocks: a block is as many items as fit in the list's width
 * (a week of days in WeekCalendar). A fling moves at most maxFlingBlocks blocks. The callback hears
 * the position of the block's first item when a snap is chosen and when the list comes to rest.
 */
public class SnapToBlock extends SnapHelper {
    private final int maxFlingBlocks;
    private RecyclerView recyclerView;
    private SnapBlockCallback snapBlockCallback;
    private int snappedPosition = RecyclerView.NO_POSITION;

    public interface SnapBlockCallback {
        void onBlockSnap(int snapPosition);

        void onBlockSnapped(int snapPosition);
    }

    public SnapToBlock(int maxFlingBlocks) {
        this.maxFlingBlocks = maxFlingBlocks;
    }

    public void setSnapBlockCallback(SnapBlockCallback callback) {
        this.snapBlockCallback = callback;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && snapBlockCallback != null) {
                        int position = blockStart(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
                        if (position != RecyclerView.NO_POSITION && position != snappedPosition) {
                            snappedPosition = position;
                            snapBlockCallback.onBlockSnapped(position);
                        }
                    }
                }
            });
        }
        super.attachToRecyclerView(recyclerView);
    }

    private int blockSize() {
        View child = recyclerView.getChildAt(0);
        if (child == null || child.getWidth() == 0) {
            return 1;
        }
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        return Math.max(1, width / child.getWidth());
    }

    /**
     * The first position of the block that holds the given one.
     */
    private int blockStart(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return position;
        }
        int block = blockSize();
        return position - position % block;
    }

    private static boolean isRtl(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int distance = isRtl(layoutManager)
                ? layoutManager.getDecoratedRight(targetView) - (layoutManager.getWidth() - layoutManager.getPaddingRight())
                : layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        return new int[]{distance, 0};
    }

    /**
     * The first item of the block nearest to the list's leading edge.
     */
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        int first = linear.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        View firstView = linear.findViewByPosition(first);
        int shown = isRtl(layoutManager)
                ? linear.getWidth() - linear.getPaddingRight() - linear.getDecoratedLeft(firstView)
                : linear.getDecoratedRight(firstView) - linear.getPaddingLeft();
        int leading = shown >= firstView.getWidth() / 2 ? first : first + 1;
        int block = blockSize();
        int start = Math.min(Math.round(leading / (float) block) * block, blockStart(linear.getItemCount() - 1));
        return linear.findViewByPosition(start);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        int first = linear.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int block = blockSize();
        boolean forward = (velocityX > 0) != isRtl(layoutManager);
        int target = blockStart(first) + (forward ? block * maxFlingBlocks : 0);
        target = Math.max(0, Math.min(target, linear.getItemCount() - 1));
        target = blockStart(target);
        if (snapBlockCallback != null) {
            snapBlockCallback.onBlockSnap(target);
        }
        return target;
    }
}
