/*
 * Shows offline profiles as a list of profile ids taken from the database cache. Each row binds to
 * the cached OfflineProfile and shows any running download or delete command in its text, icon,
 * buttons and progress bar. Tapping a row toggles one selected id and rebinds every row. The row's
 * profile id, stored in its tag during fill, is what itemClick and the restart and delete buttons
 * pass on. Two tinted layer drawables and their looping animators are built once in the
 * constructor and shared by all rows, so starting or cancelling them in one row affects every row
 * that shows them.
 */
package restaurant.guru.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collection;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.R;
import restaurant.guru.command.CommandController;
import restaurant.guru.command.CommandDeleteOfflineData;
import restaurant.guru.command.CommandDownloadOfflineData;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.CardViewTouchListener;
import restaurant.guru.widgets.CommonViewHolder;

public class OfflineProfilesRecyclerAdapter extends BaseListRecyclerAdapter<Integer> {

	public interface ActionListener {
		void restartDownload(int profileId);

		void deleteProfile(int profileId);
	}

	/**
	 * Null means no selection; hasSelected() also treats zero or negative ids as no selection.
	 */
	private Integer selectedId;
	private final ActionListener itemButtonListener;

	/**
	 * One animator per icon for the whole adapter, not one per row.
	 */
	private final ObjectAnimator animDownload;
	private final ObjectAnimator animDelete;
	private final LayerDrawable animDownloadIcon;
	private final LayerDrawable animDeleteIcon;

	public OfflineProfilesRecyclerAdapter(Context context, ActionListener buttonListener) {
		super(context, null, "");
		this.itemButtonListener = buttonListener;

		//init data
		Collection<Object> ids = DatabaseHelper.getIdsFromCache(OfflineProfile.class);
		for (Object id : ids) {
			// Each cache key is cast to Integer, so a key of any other type throws
			// ClassCastException here.
			data.add((Integer) id);
		}

		//init anim
		animDownloadIcon = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.download_anim).mutate();
		animDeleteIcon = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.delete_anim).mutate();
		// Layer 0 is tinted grey as the background and layer 1 red; only layer 1 is animated.
		DrawableCompat.setTint(animDownloadIcon.getDrawable(0).mutate(), ContextCompat.getColor(context, R.color.common_grey));
		DrawableCompat.setTint(animDownloadIcon.getDrawable(1).mutate(), ContextCompat.getColor(context, R.color.common_red));
		DrawableCompat.setTint(animDeleteIcon.getDrawable(0).mutate(), ContextCompat.getColor(context, R.color.common_grey));
		DrawableCompat.setTint(animDeleteIcon.getDrawable(1).mutate(), ContextCompat.getColor(context, R.color.common_red));

		// Drawable levels run from 0 to 10000, so this sweeps the red layer from 80% down to 20%
		// every 1.5 s and restarts forever; the delete animator below sweeps the full range
		// upward.
		animDownload = ObjectAnimator.ofInt(animDownloadIcon.getDrawable(1), "level", 8000, 2000);
		animDownload.setDuration(1500);
		animDownload.setRepeatCount(ValueAnimator.INFINITE);
		animDownload.setRepeatMode(ValueAnimator.RESTART);

		animDelete = ObjectAnimator.ofInt(animDeleteIcon.getDrawable(1), "level", 0, 10000);
		animDelete.setDuration(1500);
		animDelete.setRepeatCount(ValueAnimator.INFINITE);
		animDelete.setRepeatMode(ValueAnimator.RESTART);
	}

	public void addProfile(OfflineProfile profile) {
		if (profile != null) {
			// Ids are appended without a duplicate check, so the new row's position is the old
			// size: with 3 ids it is inserted at position 3.
			data.add(profile.getProfileId());
			notifyItemInserted(data.size() - 1);
		}
	}

	public void deleteProfile(int profileId) {
		for (int i = 0; i < data.size(); i++) {
			// The Integer is unboxed and compared by value; only the first match is removed, and
			// an unknown id leaves the list unchanged.
			if (data.get(i) == profileId) {
				data.remove(i);
				notifyItemRemoved(i);
				break;
			}
		}
	}

	public Integer getSelectedId() {
		return selectedId;
	}

	public boolean hasSelected() {
		return selectedId != null && selectedId > 0;
	}

	public boolean hasSelected(Integer profileId) {
		return profileId != null && profileId.equals(selectedId);
	}

	public boolean hasIncomplete() {
		// Profiles missing from the cache are skipped, so they never count as incomplete.
		for (Integer profileId : data) {
			OfflineProfile profile = DatabaseHelper.getFromCache(OfflineProfile.class, profileId);
			if (profile != null && !profile.isDataLoaded())
				return true;
		}
		return false;
	}

	@Override
	public int getListItemViewType(int position) {
		return 0;
	}

	@Override
	public void itemClick(View v, int position, boolean isHead) {
		Integer id = (Integer) v.getTag();
		// Tapping the selected row clears the selection and tapping any other row selects it; a
		// full refresh is needed so the previously selected row hides its buttons too.
		selectedId = selectedId != null && selectedId.equals(id) ? null : id;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
		return new OfflineProfileViewHolder(inflater.inflate(R.layout.offline_profile_list_item, parent, false), this);
	}

	@Override
	public void bindHolder(RecyclerView.ViewHolder holder, int position, boolean isHeader) {
		OfflineProfile profile = DatabaseHelper.getFromCache(OfflineProfile.class, data.get(position));
		// A profile missing from the cache hides its row instead of removing it, so positions
		// still match the data list.
		holder.itemView.setVisibility(profile != null ? View.VISIBLE : View.GONE);
		((OfflineProfileViewHolder) holder).fill(profile, profile != null && profile.getProfileId().equals(selectedId));
	}

	class OfflineProfileViewHolder extends CommonViewHolder.ListViewHolder implements View.OnClickListener {

		@BindView(R.id.name)
		TextView name;
		@BindView(R.id.description)
		TextView description;
		@BindView(R.id.icons)
		ViewFlipper icons;
		@BindView(R.id.status)
		ImageView statusIcon;
		@BindView(R.id.complete)
		ImageView completeIcon;
		@BindView(R.id.progress_bar)
		ProgressBar progressBar;
		@BindView(R.id.buttonPanel)
		View buttonsPanel;
		@BindView(R.id.stop_download)
		TextView pause;
		@BindView(R.id.restart_download)
		TextView restart;
		@BindView(R.id.delete_button)
		TextView delete;

		OfflineProfileViewHolder(View v, CommonViewHolder.ViewHolderListener listener) {
			super(v, listener);
			ButterKnife.bind(this, v);
			pause.setOnClickListener(this);
			restart.setOnClickListener(this);
			delete.setOnClickListener(this);
			v.setOnTouchListener(new CardViewTouchListener((CardView) v));
		}

		public void fill(final OfflineProfile item, boolean selected) {
			if (item == null)
				return;

			// True while any download or delete command runs anywhere; a row counts as
			// "downloading" when such a command runs and the row has a related command id, and as
			// deleting or canceling only when that specific command matches.
			boolean hasDownloadCommands = CommandController.hasRunning(CommandDownloadOfflineData.class, CommandDeleteOfflineData.class);
			boolean downloading = hasDownloadCommands && item.getRelatedCommandId() != null;
			boolean deleting = downloading && CommandController.hasRunning(CommandDeleteOfflineData.class, item.getRelatedCommandId());
			boolean canceling = downloading && CommandController.hasCanceled(item.getRelatedCommandId());

			name.setText(item.getName());
			if (item.isDownloadedWithError()) {
				description.setText(R.string.error_download_profile);
			} else {
				// Loaded profiles show their actual restaurant count, others the expected count; a
				// count of zero is left out, so the text may then start with the separator.
				int restaurants = item.isDataLoaded() ? item.getTotalRestaurantCount() : item.getExpectedRestaurantsCount();
				StringBuilder sb = new StringBuilder();
				if (restaurants > 0)
					sb.append(Utils.getStringPlural(R.plurals.restaurants_count, restaurants, restaurants));
				if (deleting)
					sb.append(", ").append(Utils.getString(R.string.profile_deleting));
				else if (!item.isDataLoaded()) {
					// An active download adds the ETA on a new line; a profile still waiting while
					// another command runs is marked as queued.
					if (downloading)
						sb.append("\n").append(Utils.formatETAstatus(item.getETA()));
					else if (hasDownloadCommands)
						sb.append(", ").append(Utils.getString(R.string.queued_for_download));
				}
				description.setText(sb.toString());
			}

			// Child 0 is for an active command, 1 for loaded data, 2 for data not yet loaded with
			// nothing running.
			icons.setDisplayedChild(downloading ? 0 : (item.isDataLoaded() ? 1 : 2));
			if (downloading) {
				statusIcon.setImageDrawable(deleting ? animDeleteIcon : animDownloadIcon);
				if (deleting)
					animDelete.start();
				else
					animDownload.start();
			} else {
				statusIcon.setImageDrawable(null);
				// The animators are shared, so they stop only when no command runs at all; another
				// row may still be showing them.
				if (!hasDownloadCommands) {
					animDownload.cancel();
					animDelete.cancel();
				}
			}
			// Buttons show only on the selected row while nothing runs; delete is hidden during
			// any command, and pause and restart are always hidden here.
			boolean showButtons = selected && !hasDownloadCommands;
			pause.setVisibility(View.GONE);
			restart.setVisibility(View.GONE);
			delete.setVisibility(hasDownloadCommands ? View.GONE : View.VISIBLE);
			buttonsPanel.setVisibility(showButtons ? View.VISIBLE : View.GONE);

			itemView.setTag(item.getProfileId());
			int progress = item.getTotalProgress();
			// An idle bar is greyed; an active one clears the filter to get back its default
			// colour.
			if (!downloading)
				progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.common_grey), PorterDuff.Mode.SRC_IN);
			else
				progressBar.getProgressDrawable().setColorFilter(null);
			// Example with a max of 100: an idle profile at 40 shows a grey bar at 40, while one
			// at 100 or 0 hides the bar.
			progressBar.setVisibility(downloading ||
				(progress > 0 && progress < progressBar.getMax()) ? View.VISIBLE : View.GONE);
			progressBar.setProgress(progress);
			// Indeterminate while no progress is known yet, or while a delete or cancel is
			// running, since the stored progress does not describe those.
			progressBar.setIndeterminate(progress == 0 || deleting || canceling);
			progressBar.setActivated(true);
		}

		@Override
		public void onClick(View v) {
			Integer profileId = (Integer) itemView.getTag();
			if (itemButtonListener == null)
				return;
			if (v.getId() == R.id.restart_download)
				itemButtonListener.restartDownload(profileId);
			else if (v.getId() == R.id.delete_button)
				itemButtonListener.deleteProfile(profileId);
		}
	}

}
