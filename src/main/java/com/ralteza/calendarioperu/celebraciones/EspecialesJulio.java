/*
 * Displays one month's image, with Glide loading the address stored in the mes8 string, and offers
 * a button that saves that same image to disk. The save only happens when both storage permissions
 * are held; otherwise the permissions are requested. Details turns the titulo, detalle and
 * urlImage fields into a description dialog, so those fields must hold values before it is called.
 * onResume sets the activity title from two string resources.
 */
package com.ralteza.calendarioperu.celebraciones;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.calendarioperu.R;
import com.squareup.picasso.Picasso;

public class EspecialesJulio extends Fragment {
    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    private TextView title;
    private ImageView imageView;
    private TextView description;
    private TextView contenido;
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView fecha;
    private TextView festivo1;
    private TextView festivo2;

    public EspecialesJulio() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.especiales_07_julio,container,false);
        // Final so the download listener can reuse it; the displayed and downloaded images
        // therefore share one address.
        final String vWallpapers= getString(R.string.mes8);
        // Shadows the imageView field, which Details points at the dialog's image.
        final ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this)
                .load(vWallpapers)
                .into(imageView);
        // This layout's download button id is download8.
        ImageButton button1 = view.findViewById(R.id.download8);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download runs only if READ and WRITE are both granted.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), vWallpapers, "IMAGES");
                    Toast.makeText(getContext(),getString(R.string.mensaje_descargado),Toast.LENGTH_LONG).show();
                } else {
                    // Only the prompt appears here; after granting, the user has to tap again to
                    // download.
                    ActivityCompat.requestPermissions(getActivity(), new String[]
                            {Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });
        return view;
    }
    //*********************************[ METHOD DETAILS ]************************************
    public void Details(View view){
        // A new Dialog is made on each call, with the title, description and imageView fields
        // rebound to its views.
        Dialog dialog = new Dialog(getContext());
        // Must precede setContentView, because window features cannot be requested later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso fills the image asynchronously after the dialog may already be shown.
        Picasso.get()
                .load(urlImage)
                .into(imageView);
        dialog.show();
    }
    //*********************************[ METHOD ONRESUME ]************************************
    @Override
    public void onResume() {
        super.onResume();
        // The title reads "A (B)", where A is mes_7 and B is titulo_especiales.
        String tit1= getString(R.string.mes_7);
        String tit2= getString(R.string.titulo_especiales);
        getActivity().setTitle(tit1 + " (" + tit2 + ")");
    }
}
