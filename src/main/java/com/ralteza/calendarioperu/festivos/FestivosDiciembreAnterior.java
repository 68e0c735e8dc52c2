/*
 * Builds a screen of holiday cells for one month. onCreateView inflates the layout, loads a
 * wallpaper from a URL kept in a string resource, and wires five day cells and a download button.
 * A cell tap stores a title, a description and an image URL in instance fields, then calls
 * Details, which reads only those fields to fill a new dialog. The download button saves the same
 * wallpaper when both storage permissions are granted, and otherwise asks for them. onResume
 * renames the hosting activity whenever the fragment comes back to the foreground.
 */
package com.ralteza.calendarioperu.festivos;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.bumptech.glide.Glide;
import com.ralteza.calendarioperu.R;
import com.squareup.picasso.Picasso;

public class FestivosDiciembreAnterior extends Fragment {

    /**
     * The layout that this instance's onCreateView inflated last.
     */
    public View view;

    /**
     * Written by the cell listeners and read by Details. They keep the last tapped holiday until
     * another tap replaces them.
     */
    private  String titulo, detalle, urlImage;
    /**
     * title and description, like imageView below, point at the views of the dialog Details built
     * most recently. festivo1 to festivo5 hold the tappable day cells.
     */
    private TextView title, contenido, description, fecha, festivo1, festivo2, festivo3, festivo4, festivo5;
    private ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view two parents.
        view = inflater.inflate(R.layout.festivos_00_diciembre_ant, container, false);

        // One URL feeds both the on-screen wallpaper and the file the download button writes, so
        // changing this resource changes both.
        String urlWallpaper = getString(R.string.mes15);

        // The layout must contain all five ids. If one is missing, findViewById returns null and
        // the setOnClickListener call on it throws a NullPointerException.
        festivo1 = view.findViewById(R.id.Dia11);
        festivo2 = view.findViewById(R.id.Dia12);
        festivo3 = view.findViewById(R.id.Dia13);
        festivo4 = view.findViewById(R.id.Dia29);
        festivo5 = view.findViewById(R.id.Dia30);

        // Each listener must assign all three fields before calling Details, because Details reads
        // the fields instead of taking arguments. The view parameter here is the tapped cell and
        // hides the field.
        festivo1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                titulo = "Día no laborable en el sector público";
                detalle = "El 7 de diciembre en Perú es designado como un día no laborable en el sector público, ofreciendo a los empleados del sector público una jornada de descanso y oportunidad para disfrutar de actividades personales. Esta medida busca proporcionar un respiro y reconocimiento a los trabajadores del sector público, permitiéndoles recargar energías.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/6.jpg";
                Details(view);
            }
        });
        festivo2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                titulo = "Inmaculada Concepción";
                detalle = "El 8 de diciembre se celebra la Inmaculada Concepción, una festividad religiosa de gran importancia en el calendario católico. En este día, los peruanos participan en eventos religiosos que honran la creencia de que la Virgen María fue concebida sin mancha de pecado original. Las ceremonias y celebraciones contribuyen a fortalecer las tradiciones religiosas en la comunidad.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/7.jpg";
                Details(view);
            }
        });
        festivo3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                titulo = "Batalla de Ayacucho";
                detalle = "El 9 de diciembre conmemora la Batalla de Ayacucho, un episodio histórico crucial que marcó el final de la lucha por la independencia del Perú en 1824. Este día está dedicado a recordar y rendir homenaje a los héroes que participaron en esta batalla, contribuyendo a la formación de la identidad nacional peruana.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/8.jpg";
                Details(view);
            }
        });
        festivo4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                titulo = "Navidad";
                detalle = "El 25 de diciembre, Navidad, es una festividad cristiana que conmemora el nacimiento de Jesucristo. En Perú, se celebra con servicios religiosos, comidas festivas y actividades familiares, enfatizando la importancia de los valores familiares y espirituales.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/9.jpg";
                Details(view);
            }
        });
        festivo5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                titulo = "Día no laborable en el sector público";
                detalle = "El 26 de diciembre es otro día no laborable en el sector público, brindando a los empleados de este sector un día adicional para disfrutar de tiempo libre y relajarse.";
                urlImage = "https://storage.googleapis.com/imag_calendario_peru/10.jpg";
                Details(view);
            }
        });

        ImageView viewWallpaper = view.findViewById(R.id.image1);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is paused or
        // cleared as the fragment stops or is destroyed.
        Glide.with(this).load(urlWallpaper).into(viewWallpaper);

        ImageButton download = view.findViewById(R.id.download15);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // permisoON ends up false only when READ and WRITE external storage are both
                // granted, and false selects the download branch.
                Boolean permisoON;

                if (ActivityCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    permisoON = false;
                } else {
                    permisoON = true;
                }

                if (permisoON == false) {
                    // Passes "IMAGES" as the folder argument. The toast is shown as soon as this
                    // call returns.
                    AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                    Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
                }
                else{
                    // Requests both permissions with request code 1, and the result goes to the
                    // hosting activity. This tap saves nothing, so the user must tap again after
                    // granting to reach the download branch.
                    ActivityCompat.requestPermissions(getActivity(), new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        return view;
    }

    /**
     * Creates a new dialog on every call from titulo, detalle and urlImage. It also reassigns
     * title, description and imageView to that dialog's views.
     */
    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        // The no-title feature has to be requested before setContentView, because requesting a
        // window feature after content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the dialog appears at once and the picture fills in
        // when the load completes.
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local titulo shadows the field, so renaming the activity leaves the dialog title
        // data untouched. The result has the form "<mes_anterior> (<titulo_festivos>)".
        String titulo = getString(R.string.mes_anterior)+" ("+getString(R.string.titulo_festivos)+")";
        getActivity().setTitle(titulo);
    }
}
