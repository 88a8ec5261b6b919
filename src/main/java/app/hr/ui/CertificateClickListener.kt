/*
 * Opens the detail screen for a tapped certificate by putting its id into the arguments of a new
 * CertificateDetailFragment, which the list fragment then shows.
 */
package app.hr.ui

import android.os.Bundle
import app.adapter.CertificateAdapter
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate

class CertificateClickListener(val fragment: CertificateListFragment) : CertificateAdapter.CertificateClickListener {
    override fun onCertificateClick(certificate: ResponseCertificate) {
        openCertificateDetail(
            certificate = certificate
        )
    }

    private fun openCertificateDetail(certificate: ResponseCertificate) {
        // A new detail fragment is built for each click; the id goes in arguments rather than a
        // constructor so it survives fragment recreation.
        val bundle = Bundle().apply {
            putString("certificateId", certificate.id)
        }

        val certificateDetailFragment = CertificateDetailFragment().apply {
            arguments = bundle
        }
        fragment.showFragmentWithTag(certificateDetailFragment)
    }
}
