/*
 * Lists approval documents with optional multi-select, search-keyword highlighting and favorite
 * toggling. On each bind the listener supplies the status type, which decides which fields show,
 * along with the search text and field and the multi-select flag. The adapter owns
 * selectedDocuments, and both the checkbox state and the row background read from it. Each click
 * handler receives the adapter and the row's document.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import app.util3.getThemeAttr
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemDocumentBinding
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ResponseDocument

/**
 * DocumentDiffCallback is cast unchecked to an ItemCallback of ResponseDocument.
 */
class DocumentListAdapter(val listener: DocumentListAdapter.DocumentListListener) : ListAdapter<ResponseDocument, DocumentListAdapter.DocumentViewHolder>(@Suppress("UNCHECKED_CAST") (DocumentDiffCallback() as DiffUtil.ItemCallback<ResponseDocument>)) {

    interface DocumentListListener {
        val statusType: SideDocumentStatusType?
        val searchText: String?
        val searchField: String?
        val isMultiSelectMode: Boolean
        fun isSelectable(document: ResponseDocument): Boolean
        fun onItemClick(document: ResponseDocument)
        fun onFavoriteChanged(document: ResponseDocument, isFavorite: Boolean)
        fun onFavoriteClick(document: ResponseDocument)
        fun onSelectionChanged(selectedCount: Int, total: Int)
    }

    class DocumentViewHolder(val binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Selection is held by object, and membership is tested with indexOf and contains, which rely
     * on ResponseDocument.equals.
     */
    val selectedDocuments: ArrayList<ResponseDocument> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = getItem(position)
        // These values are read per bind, so a change of mode or search needs a rebind to show.
        val multiSelectMode = listener.isMultiSelectMode
        val searchText = listener.searchText.orEmpty()
        val searchField = listener.searchField

        holder.binding.selectCheckBox.apply {
            visibility = if (multiSelectMode) VISIBLE else GONE
            // A row shows as checked only while multi-select is on, and its enabled state comes
            // from isSelectable.
            isChecked = multiSelectMode && selectedDocuments.indexOf(document) > -1
            isEnabled = listener.isSelectable(document)
            setOnClickListener(DocumentCheckListener(this@DocumentListAdapter, document))
        }

        holder.binding.titleText.apply {
            val title: String = document.convertTitle(context)
            // Highlighting applies for the "title" field or "search_all". A null search text is
            // highlighted as an empty string.
            text = if (searchField == "title" || searchField == "search_all") {
                title.highlightKeyword(context, searchText)
            } else {
                title
            }
        }

        holder.binding.commentCountText.apply {
            // A null count becomes 0. For example, 3 shows "(3)" with "3" highlighted, and 0 shows
            // empty text.
            val commentCount: Int = document.commentCount.takeIf { count -> count != null } ?: 0
            text = if (commentCount > 0) {
                ("($commentCount)").highlightKeyword(context, commentCount.toString())
            } else {
                ""
            }
        }

        holder.binding.attachIcon.visibility = if (document.isAttachFile) VISIBLE else GONE

        val statusType = listener.statusType
        holder.binding.registerNameText.apply {
            // Register names are hidden for the Temp status.
            visibility = if (statusType == SideDocumentStatusType.Other.Temp) GONE else VISIBLE
            text = if (searchField == "register_name" || searchField == "search_all") {
                // A null registerName leaves the text null.
                document.registerName?.let { it.highlightKeyword(context, searchText) }
            } else {
                document.registerName
            }
        }

        holder.binding.dateText.apply {
            text = document.convertDate?.let { AppUtils.formatDate(it, "yy-MM-dd") }
        }

        holder.binding.statusText.apply {
            // Status shows for any Progress subtype, for My.All and for Other.Favorite. When the
            // register number as a string equals the logged-in userNo, it reads "myself".
            // Otherwise a null type gives pending, and a type whose nameResId is 0 or less leaves
            // the text unchanged.
            if (statusType is SideDocumentStatusType.Progress ||
                statusType == SideDocumentStatusType.My.All ||
                statusType == SideDocumentStatusType.Other.Favorite) {
                visibility = VISIBLE
                if (document.registerNo.toString() == OfficeApp.loginUserData.userNo) {
                    setText(R.string.document_form_myself)
                } else {
                    val type = document.approvalType
                    if (type == null) {
                        setText(R.string.pending)
                    } else if (type.nameResId > 0) {
                        setText(type.nameResId)
                    }
                }
            } else {
                visibility = GONE
            }
        }

        holder.binding.codeText.apply {
            // For Temp status this view holds the form title, highlighted for "form_title";
            // otherwise it holds the document code, highlighted for "document_code", and
            // "search_all" highlights either one.
            val text: CharSequence? = if (statusType == SideDocumentStatusType.Other.Temp) {
                if (searchField == "form_title" || searchField == "search_all") {
                    document.formTitle.highlightKeyword(context, searchText)
                } else {
                    document.formTitle
                }
            } else {
                if (searchField == "document_code" || searchField == "search_all") {
                    document.documentCode?.let { it.highlightKeyword(context, searchText) }
                } else {
                    document.documentCode
                }
            }
            this.text = text
        }

        holder.binding.favoriteCheckBox.apply {
            // The checkbox is reset to hidden with no listener first, so a recycled row does not
            // keep a previous row's state.
            visibility = GONE
            setOnClickListener(null)

            if (statusType is SideDocumentStatusType.My ||
                statusType == SideDocumentStatusType.Other.Favorite ||
                statusType == SideDocumentStatusType.Other.DepartmentView) {
                // 선택 모드인 경우, 중요 수신함 등록 버튼을 표시하지 않음
                visibility = if (multiSelectMode) GONE else VISIBLE
                isChecked = document.isFavorite == true
                // In multi-select mode the checkbox is GONE, but the listener is still set.
                setOnClickListener(DocumentCheckClickListener(multiSelectMode, holder, this@DocumentListAdapter, document))
            }
        }

        holder.binding.root.apply {
            // Selected rows get the highlight background, and all other rows get the normal item
            // background.
            val backgroundResId = if (selectedDocuments.contains(document)) {
                context.getThemeAttr(R.color.blue_highlight)
            } else {
                context.getThemeAttr(R.color.bg_item_main)
            }
            setBackgroundColor(backgroundResId)

            setOnLongClickListener(DocumentLongClickListener(this@DocumentListAdapter, document))
            setOnClickListener(DocumentItemClickListener(multiSelectMode, holder, this@DocumentListAdapter, document))
        }
    }

    /**
     * Limits the current list to documents the listener marks as selectable.
     */
    val currentDocuments: List<ResponseDocument> get() {
        return currentList.filter { document -> listener.isSelectable(document) }
    }

    val selectedCount: Int get() {
        return selectedDocuments.size
    }

    /**
     * Maps the selected documents to their ids in selection-list order.
     */
    val selectedIds: List<Long> get() {
        return selectedDocuments.map { document -> document.id }
    }
}
