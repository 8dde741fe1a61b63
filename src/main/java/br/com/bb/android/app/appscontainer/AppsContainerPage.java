/*
 * Models a grid of app launcher cells as pages made of rows, each row holding up to four column
 * cells, and converts the whole tree to and from Android Parcels. The builder keeps a cursor of
 * current page, row and cell, so calls must go in order: withNewPage, then withRow, then a
 * withColumn call, then the set calls that write into that cell. Serialization nests: a page
 * writes its row list, each row writes its four cells, and each cell writes its identifier id,
 * action, icon and name reference in a fixed order that the Parcel constructors read back.
 */
package br.com.bb.android.app.appscontainer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppsContainerPage implements Parcelable {

	private List<PageRow> pageRows;
	
	/**
	 * Private, so outside this class pages come only from the builder or from a Parcel.
	 */
	private AppsContainerPage() {
	}
	
	public AppsContainerPage(final Parcel in) {
		// Uses this class's loader so the PageRow elements written by writeList in writeToParcel
		// can be rebuilt through their CREATOR.
		pageRows = in.readArrayList(getClass().getClassLoader());
	}

	public void addPageRow(final PageRow pageRow) {
		getPageRows().add(pageRow);
	}
	
	/**
	 * Creates the list on first use, so callers never get null and a page made by the builder
	 * starts with no rows.
	 */
	public List<PageRow> getPageRows() {
		if (pageRows == null) {
			pageRows = new ArrayList<PageRow>();
		}
		return pageRows;
	}

	public static class AppsContainerPageBuilder {
		
		private AppsContainerPage mCurrentAppsContainerPage;
		private PageRow mCurrentPageRow;
		private RowColumn mCurrentRowColumn;
		private List<AppsContainerPage> mAppsContainerPageList;
		
		{
			mAppsContainerPageList = new ArrayList<AppsContainerPage>();
		}
		
		public List<AppsContainerPage> getAppsContainerPage() {
			return mAppsContainerPageList;
		}
		
		/**
		 * Makes the returned page the current one without adding it to the builder's list, so the
		 * caller must keep the returned page; later withRow calls fill it.
		 */
		public AppsContainerPage createForMoreApps() {
			return mCurrentAppsContainerPage = new AppsContainerPage();
		}

		public AppsContainerPageBuilder withNewPage() {
			// Adds the page and makes it current, then clears the row and cell cursors so a
			// withRow call is needed before selecting a column again.
			mAppsContainerPageList.add(mCurrentAppsContainerPage = new AppsContainerPage());
			mCurrentPageRow = null;			
			mCurrentRowColumn = null;
			return this;
		}

		public AppsContainerPageBuilder withRow(final int index) {
			// The index only picks an existing row: on a page with 2 rows, withRow(1) selects the
			// second, while withRow(5) appends a new row at position 2, not 5.
			if (mCurrentAppsContainerPage.getPageRows().size() > index) {
				mCurrentPageRow = mCurrentAppsContainerPage.getPageRows().get(index);
			} else {
				mCurrentAppsContainerPage.addPageRow(mCurrentPageRow = new PageRow());
			}
			// Clears the cell cursor so set calls on a new row need a withColumn call first.
			mCurrentRowColumn = null;
			return this;
		}
		
		/**
		 * Reuses a cell that already exists, so selecting the same column twice edits that cell
		 * instead of replacing it; the other three withColumn methods follow the same rule.
		 */
		public AppsContainerPageBuilder withColumnOne() {
			if (mCurrentPageRow.getRowColumnOne() == null) {
				mCurrentPageRow.setRowColumnOne(mCurrentRowColumn = new RowColumn());
			} else {
				mCurrentRowColumn = mCurrentPageRow.getRowColumnOne();
			}
			return this;
		}
		
		public AppsContainerPageBuilder withColumnTwo() {
			if (mCurrentPageRow.getRowColumnTwo() == null) {
				mCurrentPageRow.setRowColumnTwo(mCurrentRowColumn = new RowColumn());
			} else {
				mCurrentRowColumn = mCurrentPageRow.getRowColumnTwo();
			}
			return this;
		}
		
		public AppsContainerPageBuilder withColumnThree() {
			if (mCurrentPageRow.getRowColumnThree() == null) {
				mCurrentPageRow.setRowColumnThree(mCurrentRowColumn = new RowColumn());
			} else {
				mCurrentRowColumn = mCurrentPageRow.getRowColumnThree();
			}
			return this;
		}
		
		public AppsContainerPageBuilder withColumnFour() {
			if (mCurrentPageRow.getRowColumnFour() == null) {
				mCurrentPageRow.setRowColumnFour(mCurrentRowColumn = new RowColumn());
			} else {
				mCurrentRowColumn = mCurrentPageRow.getRowColumnFour();
			}
			return this;
		}

		/**
		 * Writes into the cell chosen by the last withColumn call, so one must have been made
		 * since the last withRow or withNewPage.
		 */
		public AppsContainerPageBuilder setAction(final String action) {
			mCurrentRowColumn.setAction(action);
			return this;
		}
		
		public AppsContainerPageBuilder setIconRef(final int iconRef) {
			mCurrentRowColumn.setIconRef(iconRef);
			return this;
		}
		
		public AppsContainerPageBuilder setAppNameRefId(final int appNameRefId) {
			mCurrentRowColumn.setAppNameRefId(appNameRefId);
			return this;
		}
		
		public AppsContainerPageBuilder setAppIdentifier(final AppIdentifier appIdentifier) {
			mCurrentRowColumn.setAppIdentifier(appIdentifier);
			return this;
		}
	}
	
	/**
	 * Any of the four cells may be null until the builder or a Parcel fills it.
	 */
	public static class PageRow implements Parcelable {
		private RowColumn mRowColumnOne;
		private RowColumn mRowColumnTwo;
		private RowColumn mRowColumnThree;
		private RowColumn mRowColumnFour;
		
		private PageRow() {
		}
		
		/**
		 * Reads the cells in the same order that writeToParcel writes them; changing either order
		 * breaks the other.
		 */
		public PageRow(final Parcel in) {
			mRowColumnOne = (RowColumn) in.readParcelable(getClass().getClassLoader());
			mRowColumnTwo = (RowColumn) in.readParcelable(getClass().getClassLoader());
			mRowColumnThree = (RowColumn) in.readParcelable(getClass().getClassLoader());
			mRowColumnFour = (RowColumn) in.readParcelable(getClass().getClassLoader());
		}

		public RowColumn getRowColumnOne() {
			return mRowColumnOne;
		}

		public RowColumn getRowColumnTwo() {
			return mRowColumnTwo;
		}

		public RowColumn getRowColumnThree() {
			return mRowColumnThree;
		}
		
		private void setRowColumnOne(final RowColumn rowColumnOne) {
			mRowColumnOne = rowColumnOne;
		}

		private void setRowColumnTwo(final RowColumn rowColumnTwo) {
			mRowColumnTwo = rowColumnTwo;
		}

		private void setRowColumnThree(final RowColumn rowColumnThree) {
			mRowColumnThree = rowColumnThree;
		}
		
		public RowColumn getRowColumnFour() {
            return mRowColumnFour;
        }
		
		public void setRowColumnFour(RowColumn mRowColumnFour) {
            this.mRowColumnFour = mRowColumnFour;
        }

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<PageRow> CREATOR = 
				new Parcelable.Creator<PageRow>() {

			public PageRow createFromParcel(Parcel in) {
				return new PageRow(in);
			}

			public PageRow[] newArray(int size) {
				return new PageRow[size];
			}
		};
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Null cells are replaced on the row itself before writing, so the row, and any copy
			// read back from the Parcel, ends up with four non-null cells, empty ones having
			// default fields.
			if (mRowColumnOne == null) mRowColumnOne = new RowColumn();
			if (mRowColumnTwo == null) mRowColumnTwo = new RowColumn();
			if (mRowColumnThree == null) mRowColumnThree = new RowColumn();
			if (mRowColumnFour == null) mRowColumnFour = new RowColumn();
			dest.writeParcelable(mRowColumnOne, flags);
			dest.writeParcelable(mRowColumnTwo, flags);
			dest.writeParcelable(mRowColumnThree, flags);
			dest.writeParcelable(mRowColumnFour, flags);
		}
	}
	
	public static class RowColumn implements Parcelable {

		private AppIdentifier mAppIdentifier;
		private String action;
		private int iconRef;
		private int appNameRefId;

		public RowColumn() {
		}
		
		/**
		 * Field order here must match writeToParcel: id, action, icon reference, name reference;
		 * AppIdentifier.get turns the stored id back into an identifier.
		 */
		public RowColumn(final Parcel in) {
			 mAppIdentifier = AppIdentifier.get(in.readInt());
			 action = in.readString();
			 iconRef = in.readInt();
			 appNameRefId = in.readInt();
		}

		public String getAction() {
			return action;
		}
		public RowColumn setAction(final String action) {
			this.action = action;
			return this;
		}
		public int getIconRef() {
			return iconRef;
		}
		public RowColumn setIconRef(final int iconRef) {
			this.iconRef = iconRef;
			return this;
		}
		public int getAppNameRefId() {
			return appNameRefId;
		}
		public RowColumn setAppNameRefId(final int appNameRefId) {
			this.appNameRefId = appNameRefId;
			return this;
		}
		
		public AppIdentifier getAppIdentifier() {
			return mAppIdentifier;
		}

		public RowColumn setAppIdentifier(final AppIdentifier appIdentifier) {
			this.mAppIdentifier = appIdentifier;
			return this;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Parcelable.Creator<RowColumn> CREATOR = 
				new Parcelable.Creator<RowColumn>() {

			public RowColumn createFromParcel(Parcel in) {
				return new RowColumn(in);
			}

			public RowColumn[] newArray(int size) {
				return new RowColumn[size];
			}
		};
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Replaces a null action with "" and a null identifier with AppIdentifier.NONE on this
			// object before writing, so a cell that never had an action comes back from a Parcel
			// with "" rather than null.
			if (action == null) action = "";
			if (mAppIdentifier == null) mAppIdentifier = AppIdentifier.NONE;
			dest.writeInt(mAppIdentifier.getId());
			dest.writeString(action);
			dest.writeInt(iconRef);
			dest.writeInt(appNameRefId);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<AppsContainerPage> CREATOR = 
			new Parcelable.Creator<AppsContainerPage>() {

		public AppsContainerPage createFromParcel(Parcel in) {
			return new AppsContainerPage(in);
		}

		public AppsContainerPage[] newArray(int size) {
			return new AppsContainerPage[size];
		}
	};
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Goes through getPageRows so a page with no rows still writes an empty list instead of
		// null.
		dest.writeList(getPageRows());
	}
}
