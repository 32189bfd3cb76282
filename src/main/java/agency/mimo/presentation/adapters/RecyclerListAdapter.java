/*
 * Fills a RecyclerView with users: each row is inflated from item_list, given the user's full name
 * and photos, and reports taps to an optional listener. The caller's list is kept by reference,
 * not copied, and must not be null.
 */
package agency.mimo.presentation.adapters;

import agency.mimo.R;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.adapters.holders.ItemListHolder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerListAdapter extends RecyclerView.Adapter<ItemListHolder>
{
    private ArrayList<UserEntity> userEntityList;
    private RecyclerOnClickListener<UserEntity> listener;

    public RecyclerListAdapter(ArrayList<UserEntity> userEntityList)
    {
        super();

        this.userEntityList = userEntityList;
    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list, viewGroup, false);
        return new ItemListHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemListHolder itemListHolder, int position)
    {
        UserEntity userEntity = userEntityList.get(position);
        // First and last name are joined with one space, so "Ana" and "Ruiz" show as "Ana Ruiz";
        // getPerson() must not return null here.
        itemListHolder.setName(userEntity.getFirstName() + " " + userEntity.getLastName());
        itemListHolder.setProfileImage(userEntity.getPerson().getPersonPhotos());
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks, and a null one makes taps do nothing.
        itemListHolder.setOnClickListener(view -> {
            if (listener != null)
                listener.onHolderClick(userEntity);
        });
    }

    @Override
    public int getItemCount()
    {
        return userEntityList.size();
    }

    public void setListener(RecyclerOnClickListener<UserEntity> listener)
    {
        this.listener = listener;
    }

    public interface RecyclerOnClickListener<T>
    {
        void onHolderClick(T entity);
    }
}
