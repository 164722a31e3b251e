/*
 * Adapts UserEntity items to the indexable list library. The library asks for title rows and
 * content rows separately; this adapter inflates one layout for each and binds either the index
 * letter or the entity's getNick. Each view holder caches its TextView, so binding is a single
 * setText.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.Bean.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 签名（快递公司）索引列表：标题行显示索引字母，内容行显示名称。
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_signature_index, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_signature, parent, false);
        return new ContentVH(view);
    }

    /**
     * The library passes the index title it computed. The cast holds because title rows always
     * come from onCreateTitleViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).indexText.setText(indexTitle);
    }

    /**
     * The cast holds because content rows always come from onCreateContentViewHolder.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        ((ContentVH) holder).nameText.setText(entity.getNick());
    }

    private static class IndexVH extends RecyclerView.ViewHolder {
        final TextView indexText;

        IndexVH(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_signature_index);
        }
    }

    private static class ContentVH extends RecyclerView.ViewHolder {
        final TextView nameText;

        ContentVH(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_signature_name);
        }
    }
}
