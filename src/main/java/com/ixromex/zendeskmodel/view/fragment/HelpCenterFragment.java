/*
 * Shows one level of a help center as a plain list and reloads it on demand. The factory stores a
 * level type, a parent id and an optional query in the fragment arguments. onCreateView builds a
 * ListView over a string ArrayAdapter, and onViewCreated calls refresh, which passes those
 * arguments to HelpCenterModel.load. On success the loaded objects go into mItems and their titles
 * into the adapter at the same indexes, so a click can hand the original object to the registered
 * OnListItemClick. Each outcome reaches the host view only while it reports itself active.
 */
package com.ixromex.zendeskmodel.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixromex.zendeskmodel.contract.HelpCenterContract;
import com.ixromex.zendeskmodel.model.HelpCenterModel;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Article;
import zendesk.support.Category;
import zendesk.support.SearchArticle;
import zendesk.support.Section;

/**
 * One level of the help center as a list: categories (type 1), the sections of a category (2) or the articles of a
 * section (3). It tells the screen whether each load succeeded.
 */
public class HelpCenterFragment extends Fragment {
    protected static final String ARG_TYPE = "type";
    protected static final String ARG_PARENT_ID = "parent_id";
    protected static final String ARG_QUERY = "query";

    /**
     * Holds the loaded objects in the same order as the adapter's titles, and the click handler
     * relies on that index match.
     */
    private final List<Object> mItems = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private OnListItemClick<Object> mListItemClick;
    private HelpCenterContract.HelpCenterView mActivityView;

    public interface OnListItemClick<T> {
        void onItemClick(T item, int position);
    }

    /**
     * parentId selects the category or section whose children this level lists, and no query is
     * stored.
     */
    public static HelpCenterFragment newInstance(int type, long parentId) {
        return withArguments(new HelpCenterFragment(), type, parentId, null);
    }

    /**
     * Generic so that a subclass gets its own type back. The bundle set here is what refresh
     * reads, and the refresh overloads change it in place.
     */
    protected static <F extends HelpCenterFragment> F withArguments(F fragment, int type, long parentId, String query) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putLong(ARG_PARENT_ID, parentId);
        args.putString(ARG_QUERY, query);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast is unchecked: the listener receives whatever objects the current level loads, so
     * its type argument must match that level's item type.
     */
    @SuppressWarnings("unchecked")
    public <T> void setListItemClick(OnListItemClick<T> listItemClick) {
        mListItemClick = (OnListItemClick<Object>) listItemClick;
    }

    public void setActivityView(HelpCenterContract.HelpCenterView activityView) {
        mActivityView = activityView;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        mAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        // position indexes both the adapter and mItems. With no listener set, clicks are ignored.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mListItemClick != null) {
                mListItemClick.onItemClick(mItems.get(position), position);
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    /** Loads this level again. */
    public void refresh() {
        Bundle args = requireArguments();
        HelpCenterModel.load(args.getInt(ARG_TYPE), args.getLong(ARG_PARENT_ID), args.getString(ARG_QUERY),
                new ZendeskCallback<List<?>>() {
                    @Override
                    public void onSuccess(List<?> items) {
                        // The result can arrive after the view is destroyed or the host has become
                        // inactive. The result is then dropped, and the list keeps its old
                        // contents.
                        if (getView() == null || mActivityView == null || !mActivityView.isActive()) {
                            return;
                        }
                        // mItems and the adapter are rebuilt together so that their indexes stay
                        // aligned.
                        mItems.clear();
                        mItems.addAll(items);
                        mAdapter.clear();
                        for (Object item : items) {
                            mAdapter.add(titleOf(item));
                        }
                        mActivityView.loadSuccess();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        // On failure only the response body is passed on, and the list is left
                        // unchanged.
                        if (mActivityView != null && mActivityView.isActive()) {
                            mActivityView.loadFail(error.getResponseBody());
                        }
                    }
                });
    }

    /** Loads this level again, for the given category or section. */
    public void refresh(long parentId) {
        // Overwrites the stored parent id, so later plain refresh calls also use the new id,
        // including the one made when the view is created again.
        requireArguments().putLong(ARG_PARENT_ID, parentId);
        refresh();
    }

    /**
     * Picks the display text by the item's runtime type. Anything that is not a Category, Section
     * or SearchArticle is cast to Article.
     */
    private static String titleOf(Object item) {
        if (item instanceof Category) {
            return ((Category) item).getName();
        } else if (item instanceof Section) {
            return ((Section) item).getName();
        } else if (item instanceof SearchArticle) {
            return ((SearchArticle) item).getArticle().getTitle();
        }
        return ((Article) item).getTitle();
    }
}
