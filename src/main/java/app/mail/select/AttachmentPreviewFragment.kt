/*
 * Shows a preview of one attachment chosen by fragment arguments. It uses an image from
 * previewUrl, otherwise the text in data, and otherwise shows layout as a fallback. The title
 * comes from fileName, and without it the view stays as inflated.
 */
package app.mail.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util3.load
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentAttachmentPreviewBinding

class AttachmentPreviewFragment(): HiltBindingFragment<FragmentAttachmentPreviewBinding>() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_attachment_preview, container, false)
        // binding is set here and read with !! in onViewCreated, which relies on this step having
        // run first.
        binding = FragmentAttachmentPreviewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.run { getString("fileName") } ?: return
        binding!!.topBar.title.text = title
        binding!!.topBar.backButton.apply {
            setImageResource(R.drawable.ic_back)
        }
        val previewUrl = arguments?.run { getString("previewUrl") }

        if (previewUrl == null) {
            val data = arguments?.run { getString("data") }
            if (data == null) {
                binding!!.layout.visibility = View.VISIBLE
                return
            }

            binding!!.scrollView.visibility = View.VISIBLE
            binding!!.textView.text = data
            return
        }

        binding!!.imageView.apply {
            visibility = View.VISIBLE
            // layout is shown only when load invokes this lambda, and the image view stays visible
            // either way.
            load(previewUrl) { binding!!.layout.visibility = View.VISIBLE }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
