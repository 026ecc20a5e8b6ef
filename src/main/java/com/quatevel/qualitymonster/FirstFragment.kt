/*
 * Fragment that inflates its layout by hand, builds the view binding only after both required
 * child views are found, and navigates to the second fragment when the button is tapped;
 * onViewCreated depends on the binding set here.
 */
package com.quatevel.qualitymonster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import util.ViewUtils

import databinding.FragmentFirstBinding

class FirstFragment : Fragment() {

    private var _binding: FragmentFirstBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(2131427420, container, false)
        // id of the view reported as missing if a lookup fails
        var missingId = 2131230844
        val button = ViewUtils.findChildViewById(2131230844, view) as Button?
        if (button != null) {
            // The button was found, so the text view's id becomes the one to report if its lookup
            // fails.
            missingId = 2131231503
            if (ViewUtils.findChildViewById(2131231503, view) as TextView? != null) {
                // The root is cast to ConstraintLayout; only the button is stored in the binding,
                // while the text view is just checked for presence.
                _binding = FragmentFirstBinding(view as ConstraintLayout, button)
                return binding.root
            }
        }
        // Names the first lookup that failed: the button's id if it is absent, otherwise the text
        // view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to use binding here because onCreateView either set it or threw.
        binding.button.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_FirstFragment_to_SecondFragment)
        }
    }
}
