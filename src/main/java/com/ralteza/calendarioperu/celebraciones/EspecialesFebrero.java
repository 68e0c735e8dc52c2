/*
 * Displays one month's image, loaded with Glide from an address held in the mes3 string, together
 * with a download button for that image. The button saves the image only if both storage
 * permissions are already granted, and otherwise asks for them. Details builds a description
 * dialog from the titulo, detalle and urlImage fields, so any caller must set those first.
 * onResume titles the activity from two string resources.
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

public class EspecialesFebrero extends Fragment {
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
    private TextView festivo3;

    public EspecialesFebrero() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.especiales_02_febrero,container,false);
        // Final so the download listener can capture it; one value serves both display and
        // download.
        final String vWallpapers= getString(R.string.mes3);
        // Shadows the imageView field, which Details reserves for the dialog's image.
        final ImageView imageView = view.findViewById(R.id.image1);
        Glide.with(this)
                .load(vWallpapers)
                .into(imageView);
        // The button id here is download3, specific to this layout.
        ImageButton button1 = view.findViewById(R.id.download3);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permissions must be granted; otherwise the request branch runs instead.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), vWallpapers, "IMAGES");
                    Toast.makeText(getContext(),getString(R.string.mensaje_descargado),Toast.LENGTH_LONG).show();
                } else {
                    // Nothing is downloaded on this tap; once access is granted the user must
                    // press the button again.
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
        // Creates a new Dialog per call; it uses whatever titulo, detalle and urlImage hold at the
        // time of the call.
        Dialog dialog = new Dialog(getContext());
        // Requested before setContentView, as Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Image loading is asynchronous, so the dialog can show before the picture fills in.
        Picasso.get()
                .load(urlImage)
                .into(imageView);
        dialog.show();
    }
    //*********************************[ METHOD ONRESUME ]************************************
    @Override
    public void onResume() {
        super.onResume();
        // Produces "A (B)", where A is mes_2 and B is titulo_especiales.
        String tit1= getString(R.string.mes_2);
        String tit2= getString(R.string.titulo_especiales);
        getActivity().setTitle(tit1 + " (" + tit2 + ")");
    }
}
