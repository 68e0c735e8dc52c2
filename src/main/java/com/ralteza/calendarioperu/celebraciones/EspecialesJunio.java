/*
 * Builds the June specials screen by inflating its layout, loading a wallpaper from a URL held in
 * a string resource, and wiring three day labels and a download button. Each day listener writes a
 * heading, a text and an image URL into shared fields and then calls Details, which reads those
 * fields to fill and show a popup dialog. The download button saves the same wallpaper once both
 * storage permissions are granted. onResume resets the host activity's title each time the
 * fragment returns to the front.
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

public class EspecialesJunio extends Fragment {

    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;
    /**
     * title, description and imageView are rebound by Details to the views of the newest dialog it
     * builds.
     */
    private TextView title, fecha, contenido;
    private ImageView imageView;
    private TextView description;
    private TextView festivo1, festivo2, festivo3;
    /**
     * detalle, urlImage and titulo carry the tapped day's content from its listener to Details;
     * the last listener to run wins, so all three must be set before Details is called.
     */
    private String detalle;
    private String urlImage;
    private String titulo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.especiales_06_junio, container, false);
        // Read once per view creation and captured by the download listener, so the saved image is
        // the same one shown as background.
        String urlWallpaper = getString(R.string.mes7);

        ImageView fondo = view.findViewById(R.id.image1);
        // Glide ties this load to the fragment's lifecycle, so a request still running when the
        // fragment is destroyed is dropped.
        Glide.with(this).load(urlWallpaper).into(fondo);

        festivo1 = view.findViewById(R.id.Dia12);
        festivo2 = view.findViewById(R.id.Dia21);
        festivo3 = view.findViewById(R.id.Dia29);

        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo = "Día de la Bandera";
                detalle = "El mismo día, el 7 de junio, también se celebra el Día de la Bandera. Esta fecha destaca el símbolo nacional y la importancia de la bandera en la identidad de la nación peruana. Se llevan a cabo eventos cívicos y ceremonias en las que se rinde homenaje a la bandera y se refuerza el sentido de patriotismo.";
                urlImage = "https://images.example/festivos/35.jpg";
                Details(v);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo = "Día del Padre";
                detalle = "El 16 de junio es el Día del Padre en Perú. En esta ocasión, las familias expresan su amor y gratitud a los padres por su papel fundamental en la crianza y educación de los hijos. Se celebran con regalos, comidas especiales y gestos afectuosos para honrar a los padres en su día.";
                urlImage = "https://images.example/festivos/36.jpg";
                Details(v);
            }
        });

        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titulo = "Día del Campesino\n Fiesta del Sol";
                detalle = "El 24 de junio es el Día del Campesino, una fecha que reconoce la labor y contribución de los agricultores y trabajadores rurales al desarrollo del país. Se llevan a cabo eventos y actividades que resaltan la importancia del trabajo agrícola en la economía peruana.\n También el 24 de junio se celebra la Fiesta del Sol, una festividad que tiene sus raíces en las tradiciones culturales preincaicas. La Fiesta del Sol rinde homenaje al Inti Raymi, el dios sol, con ceremonias, danzas y eventos culturales que reflejan la conexión de Perú con sus raíces históricas.";
                urlImage = "https://images.example/festivos/37.jpg";
                Details(v);
            }
        });

        ImageButton download = view.findViewById(R.id.download7);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both permissions must be granted; if either is missing, nothing is downloaded on
                // this tap and the system prompt asks for both under request code 1.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper , "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    /**
     * The dialog's content comes from titulo, detalle and urlImage, not from the tapped view, so
     * callers set those fields first.
     */
    public void Details(View v) {
        Dialog dialog = new Dialog(getContext());
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // Picasso loads asynchronously, so the dialog can appear with an empty image that fills in
        // when the download ends.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local titulo shadows the field, so setting the activity title leaves the dialog
        // heading chosen by the day listeners untouched.
        String titulo = getString(R.string.mes_6) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(titulo);
    }

}
