package app.adapter

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate

/** The certificate kind (1) of ItemDiffCallback, typed for a list of certificates. */
@Suppress("UNCHECKED_CAST")
fun ItemDiffCallback(): DiffUtil.ItemCallback<ResponseCertificate> =
    app.approval.related.ItemDiffCallback(1) as DiffUtil.ItemCallback<ResponseCertificate>
