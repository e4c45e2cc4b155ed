/*
 * Binds one CircleBean into a post row and turns taps into CircleListBus events passed to the
 * screen's CircleActionUtils. The constructor looks up the row's views once. setEntityView fills
 * them and rebinds every listener on each bind, so a recycled row always acts on the post it now
 * shows. Share, collect, comment and delete carry the whole post, while taps on the avatar or name
 * carry only the author's id.
 */
package com.tellalin.filament.adapter.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.filament.R;
import com.tellalin.filament.bus.CircleListBus;
import com.tellalin.filament.config.JGApplication;
import com.tellalin.filament.entity.circle.CircleBean;
import com.tellalin.filament.utlis.CircleActionUtils;
import com.tellalin.filament.utlis.DateUtils;

/**
 * A circle post: its author, time, text and first picture, with share, collect, comment, and for
 * the author's own post, delete.
 */
public class CircleListViewHolder extends BaseRecyclerViewHolder<CircleBean> {

    private final ImageView mIvHead;
    private final TextView mTvName;
    private final TextView mTvTime;
    private final TextView mTvContent;
    private final ImageView mIvPicture;
    private final TextView mTvCollect;
    private final TextView mTvDelete;
    /**
     * Receives every event this row raises; it is the one passed down by the adapter.
     */
    private final CircleActionUtils actions;

    public CircleListViewHolder(View itemView, CircleActionUtils actions) {
        super(itemView);
        this.actions = actions;
        mIvHead = itemView.findViewById(R.id.id_iv_head_portrait);
        mTvName = itemView.findViewById(R.id.id_tv_name);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mTvContent = itemView.findViewById(R.id.id_tv_content);
        mIvPicture = itemView.findViewById(R.id.id_iv_picture);
        mTvCollect = itemView.findViewById(R.id.id_tv_collect);
        mTvDelete = itemView.findViewById(R.id.id_tv_delete);
    }

    @Override
    public void setEntityView(CircleBean entity) {
        // Falls back to the bundled default head image when the post has no avatar URL.
        ImageLoaderManager.loadCircleImage(itemView.getContext(),
                StringUtils.isNotEmpty(entity.getAvatarUrl()) ? entity.getAvatarUrl() : R.mipmap.icon_default_head, mIvHead);
        mTvName.setText(entity.getUserName());
        mTvTime.setText(DateUtils.convertToString(entity.getCreateTime(), "yyyy-MM-dd HH:mm"));
        mTvContent.setText(entity.getContent());
        // pic may hold several URLs joined by commas, and only the first is shown, so
        // "a.jpg,b.jpg" loads a.jpg. With no picture the view is set to GONE, so a recycled row
        // does not keep an earlier post's image.
        if (StringUtils.isNotEmpty(entity.getPic())) {
            mIvPicture.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadImage(itemView.getContext(), entity.getPic().split(",")[0], mIvPicture);
        } else {
            mIvPicture.setVisibility(View.GONE);
        }
        mTvCollect.setText(entity.isCollect() ? "已收藏" : "收藏");
        // Delete is offered only when a token is held and the saved userId equals the post's
        // author. A logged-out user never sees it, even if an old userId remains in preferences.
        boolean mine = StringUtils.isNotEmpty(JGApplication.getAccess_token())
                && SPUtils.get(JGApplication.context, "userId", "").equals(entity.getUserId());
        mTvDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind and replace those of whatever post the recycled row
        // showed before.
        itemView.findViewById(R.id.id_tv_share).setOnClickListener(v -> post(entity, CircleListBus.CIRCLE_SHARE));
        mTvCollect.setOnClickListener(v -> post(entity, CircleListBus.CIRCLE_COLLECT));
        itemView.findViewById(R.id.id_tv_comment).setOnClickListener(v -> post(entity, CircleListBus.CIRCLE_COMMENT));
        mTvDelete.setOnClickListener(v -> post(entity, CircleListBus.CIRCLE_DELETE));
        // One listener serves both the avatar and the name, and it sends the author's id instead
        // of the post.
        View.OnClickListener author = v -> actions.onEvent(new CircleListBus(entity.getUserId(), CircleListBus.CIRCLE_GET_USER_INFO));
        mIvHead.setOnClickListener(author);
        mTvName.setOnClickListener(author);
    }

    /**
     * Wraps the post and the action type in one event for the screen's handler.
     */
    private void post(CircleBean entity, int type) {
        actions.onEvent(new CircleListBus(entity, type));
    }
}
