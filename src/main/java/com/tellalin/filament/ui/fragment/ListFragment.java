/*
 * Base for tabs that show one paged interface as a tappable list. Subclasses supply the path, the
 * row type, extra request parameters, the adapter and what a tap does. initView combines them in a
 * single pass, sharing rows among the adapter, the loader and the tap handler.
 */
package com.tellalin.filament.ui.fragment;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.filament.R;
import com.tellalin.filament.utlis.PageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A tab that lists, page by page, what a paged interface answers; a tap opens the row.
 */
public abstract class ListFragment<T> extends BaseFragment {

    /**
     * Shared by the adapter, the loader and the tap handler; subclasses hand it to the adapter
     * they build.
     */
    protected final List<T> rows = new ArrayList<>();

    protected abstract String path();

    protected abstract Class<T> type();

    /**
     * Receives the loader's own parameter map to fill before the first load.
     */
    protected abstract void params(Map<String, String> params);

    protected abstract BaseRecyclerViewAdapter<?, T> adapter();

    protected abstract void open(T row);

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = mView.findViewById(R.id.id_recycler_view_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // adapter() runs after mView is set, so subclasses may look up views inside it.
        BaseRecyclerViewAdapter<?, T> adapter = adapter();
        adapter.setOnItemClickListener((view, position) -> open(rows.get(position)));
        recyclerView.setAdapter(adapter);
        PageLoader<T> loader = new PageLoader<>(mView.findViewById(R.id.id_smart_refresh_layout_card), path(), type(), rows, adapter);
        // Parameters must be filled before refresh, or the first request would go out without
        // them.
        params(loader.params());
        loader.refresh();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
