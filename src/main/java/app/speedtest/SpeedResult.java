/*
 * Serializable holder for the progress of the ping, download and upload phases and for the
 * measured download and upload speeds. It performs no validation, and setters accept any value,
 * including null. toString reports download progress, upload progress and both speeds, but not
 * ping progress.
 */
package app.speedtest;

import java.io.Serializable;
import java.math.BigDecimal;

import app.text.StringDecoder;

public class SpeedResult implements Serializable
{
	private Float downloadProgress;

	private Float pingProgress;
	private Float uploadProgress;

	private BigDecimal downloadSpeed;
	private BigDecimal uploadSpeed;

	/**
	 * Starts every progress value at 0 and both speeds at zero, so the getters return non-null
	 * values until a setter is passed null.
	 */
	public SpeedResult()
	{
		this.pingProgress = 0F;
		this.downloadProgress = 0F;
		this.uploadProgress = 0F;

		this.downloadSpeed = new BigDecimal(0);
		this.uploadSpeed = new BigDecimal(0);
	}

	public Float	getDownloadProgress()
	{
		return this.downloadProgress;
	}

	public Float	getPingProgress()
	{
		return this.pingProgress;
	}

	public Float	getUploadProgress()
	{
		return this.uploadProgress;
	}

	public BigDecimal getUploadSpeed()
	{
		return this.uploadSpeed;
	}

	public BigDecimal getDownloadSpeed()
	{
		return this.downloadSpeed;
	}

	public void setPingProgress(Float pingProgress)
	{
		 this.pingProgress = pingProgress;
	}

	public void setDownloadProgress(Float downloadProgress)
	{
		 this.downloadProgress = downloadProgress;
	}

	public void setUploadProgress(Float uploadProgress)
	{
		 this.uploadProgress = uploadProgress;
	}

	public void setDownloadSpeed(BigDecimal downloadSpeed)
	{
		 this.downloadSpeed = downloadSpeed;
	}

	public void setUploadSpeed(BigDecimal uploadSpeed)
	{
		 this.uploadSpeed = uploadSpeed;
	}

	@Override
	public String toString()
	{
		// Joins the decoded labels with the field values; null fields are printed as "null" by
		// string concatenation.
		return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.downloadProgress + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.uploadProgress + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.downloadSpeed + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.uploadSpeed + "}";
	}


}
