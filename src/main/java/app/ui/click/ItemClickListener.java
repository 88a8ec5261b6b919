/*
 * One click handler class serves three adapters, chosen by the kind code: kind 0 selects a menu,
 * kind 1 opens a post, and any other code removes a shared user. target and item are cast to the
 * types for that kind, so a mismatched pair throws ClassCastException on click.
 */
package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.PostAdapter;
import app.filebrowser.SharedUserAdapter;
import kr.co.solvemex.office.network.model.board.ResponsePost;
import kr.co.solvemex.office.network.model.file.ResponseShareUser;
import kr.co.solvemex.office.network.model.menu.ResponseMenu;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MenuNavigationAdapter adapter = (MenuNavigationAdapter) target;
                ResponseMenu menu = (ResponseMenu) item;

                adapter.listener.setSelectedMenu(menu.getMenu());
                break;
            case 1:
                PostAdapter adapter0 = (PostAdapter) target;
                ResponsePost post = (ResponsePost) item;

                // The post is identified to the listener by both its board id and its own id.
                adapter0.listener.onPostOpened(post.getBoardId(), post.getId());
                break;
            default:
                SharedUserAdapter adapter1 = (SharedUserAdapter) target;
                ResponseShareUser user = (ResponseShareUser) item;

                // The removed user is recorded in deleteUserMap keyed by user id, so a later user
                // with the same id replaces the earlier entry.
                adapter1.deleteUserMap.put(user.getUserId(), user);
                adapter1.users.remove(user);
                // The whole list is refreshed, and getItemCount is read only after the removal, so
                // the listener receives the count taken once this user is gone.
                adapter1.notifyDataSetChanged();
                adapter1.listener.onPermissionChanged(user, adapter1.getItemCount());
                break;
        }
    }
}
